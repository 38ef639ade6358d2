/*
 * Handles taps on the crop screen's controls, with kind choosing the action on the given
 * UCropActivity. Kind 0 applies an aspect-ratio entry, 1 rotates the image back to zero degrees,
 * and 2 turns it a further 90 degrees. Any other kind passes the view id to setWidgetState unless
 * that view is already selected. Rotations pivot on the crop rectangle's centre, update the angle
 * label from the resulting matrix, and then refit the image to the crop bounds.
 */
package app.crop;

import app.crop.core.CropImageBase;

import crop.callback.FutureHolder;
import crop.transform.ImageTransformListener;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.widget.AspectRatioTextView;

import java.util.Iterator;
import java.util.Locale;

public final class CropClickListener implements View.OnClickListener {
    public final int kind;
    public final UCropActivity activity;

    public CropClickListener(UCropActivity uCropActivity, int kind) {
        this.kind = kind;
        this.activity = uCropActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        UCropActivity uCropActivity = this.activity;
        switch (i) {
            case 0:
                CropImageBase cropImageBase = uCropActivity.mGestureCropImageView;
                // Each ratio entry is a ViewGroup whose first child is the AspectRatioTextView
                // holding the ratio.
                AspectRatioTextView aspectRatioTextView = (AspectRatioTextView) ((ViewGroup) view).getChildAt(0);
                if (view.isSelected()) {
                    // Swap the ratio's sides when the selected entry is clicked again
                    if (aspectRatioTextView.mAspectRatio != 0.0f) {
                        float f = aspectRatioTextView.mAspectRatioX;
                        aspectRatioTextView.mAspectRatioX = aspectRatioTextView.mAspectRatioY;
                        aspectRatioTextView.mAspectRatioY = f;
                        aspectRatioTextView.mAspectRatio = aspectRatioTextView.mAspectRatioX / aspectRatioTextView.mAspectRatioY;
                    }
                    aspectRatioTextView.setTitle();
                }
                cropImageBase.setTargetAspectRatio(aspectRatioTextView.mAspectRatio);
                // Refits the image to the crop bounds after the ratio change.
                uCropActivity.mGestureCropImageView.setImageToWrapCropBounds(true);
                // Only a newly chosen entry changes the selection, and each entry is marked
                // selected exactly when it is the tapped view.
                if (!view.isSelected()) {
                    Iterator it = uCropActivity.mCropAspectRatioViews.iterator();
                    while (it.hasNext()) {
                        ViewGroup viewGroup = (ViewGroup) it.next();
                        viewGroup.setSelected(viewGroup == view);
                    }
                    return;
                }
                return;
            case 1:
                GestureCropImageView gestureCropImageView2 = uCropActivity.mGestureCropImageView;
                // Negating the current angle undoes the rotation; at 30 degrees, the matrix is
                // turned by -30 around the crop centre.
                float f2 = -gestureCropImageView2.getCurrentAngle();
                RectF rectF = gestureCropImageView2.cropRect;
                float centerX = rectF.centerX();
                float centerY = rectF.centerY();
                // At zero there is nothing to undo, so the matrix and label stay as they are.
                if (f2 != 0.0f) {
                    Matrix matrix = gestureCropImageView2.currentImageMatrix;
                    matrix.postRotate(f2, centerX, centerY);
                    gestureCropImageView2.setImageMatrix(matrix);
                    ImageTransformListener angleListener = gestureCropImageView2.transformListener;
                    if (angleListener != null) {
                        // The angle is recomputed from the matrix: atan2 of values[1] and
                        // values[0] gives radians, 57.2958 is 180/π, and the sign is flipped.
                        float[] values = gestureCropImageView2.matrixValues;
                        matrix.getValues(values);
                        double skew = values[1];
                        matrix.getValues(values);
                        float degrees = (float) (-(Math.atan2(skew, values[0]) * 57.29577951308232d));
                        // The transform listener's value is the activity, whose angle label may be
                        // null.
                        TextView textView = ((UCropActivity) ((FutureHolder) angleListener).value).mTextViewRotateAngle;
                        if (textView != null) {
                            // Formatted with one decimal in the default locale, so a German locale
                            // shows 90,0° rather than 90.0°.
                            textView.setText(String.format(Locale.getDefault(), "%.1f°", Float.valueOf(degrees)));
                        }
                    }
                }
                uCropActivity.mGestureCropImageView.setImageToWrapCropBounds(true);
                return;
            case 2:
                GestureCropImageView gestureCropImageView3 = uCropActivity.mGestureCropImageView;
                // Each tap adds 90 degrees about the crop centre. From 0, the matrix then holds 0
                // and -1 in values[0] and values[1], so atan2 gives -90 and the label reads 90.0°.
                float f3 = 90;
                RectF rectF3 = gestureCropImageView3.cropRect;
                float centerX3 = rectF3.centerX();
                float centerY3 = rectF3.centerY();
                if (f3 != 0.0f) {
                    Matrix matrix3 = gestureCropImageView3.currentImageMatrix;
                    matrix3.postRotate(f3, centerX3, centerY3);
                    gestureCropImageView3.setImageMatrix(matrix3);
                    ImageTransformListener angleListener3 = gestureCropImageView3.transformListener;
                    if (angleListener3 != null) {
                        float[] values3 = gestureCropImageView3.matrixValues;
                        matrix3.getValues(values3);
                        double skew3 = values3[1];
                        matrix3.getValues(values3);
                        float degrees3 = (float) (-(Math.atan2(skew3, values3[0]) * 57.29577951308232d));
                        TextView textView3 = ((UCropActivity) ((FutureHolder) angleListener3).value).mTextViewRotateAngle;
                        if (textView3 != null) {
                            textView3.setText(String.format(Locale.getDefault(), "%.1f°", Float.valueOf(degrees3)));
                        }
                    }
                }
                // Refits the turned image to the crop bounds, as after the reset.
                uCropActivity.mGestureCropImageView.setImageToWrapCropBounds(true);
                return;
            default:
                // A tap on the already selected control is ignored; otherwise its view id goes to
                // setWidgetState.
                if (view.isSelected()) {
                    return;
                }
                int id = view.getId();
                Bitmap.CompressFormat compressFormat = UCropActivity.DEFAULT_COMPRESS_FORMAT;
                uCropActivity.setWidgetState(id);
                return;
        }
    }
}
