// Stand-in for uCrop's GestureCropImageView: the crop screen's image, turned by the rotate
// controls and fitted back over the crop rectangle (no touch gestures, no animations).
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import app.crop.core.CropImageBase;

public class GestureCropImageView extends CropImageBase {
    public GestureCropImageView(Context context) {
        super(context);
    }

    /** The image's rotation in degrees, read back from its matrix. */
    public float getCurrentAngle() {
        currentImageMatrix.getValues(matrixValues);
        return (float) -Math.toDegrees(Math.atan2(matrixValues[Matrix.MSKEW_X], matrixValues[Matrix.MSCALE_X]));
    }

    /** Scales and centres the image, at its current angle, so that it covers the crop rectangle. */
    public void setImageToWrapCropBounds(boolean animate) {
        Drawable drawable = getDrawable();
        if (drawable == null || cropRect.isEmpty()) {
            return;
        }
        float angle = getCurrentAngle();
        RectF bounds = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        currentImageMatrix.setRotate(angle, bounds.centerX(), bounds.centerY());
        RectF turned = new RectF();
        currentImageMatrix.mapRect(turned, bounds);
        float scale = Math.max(cropRect.width() / turned.width(), cropRect.height() / turned.height());
        currentImageMatrix.postScale(scale, scale, turned.centerX(), turned.centerY());
        currentImageMatrix.postTranslate(cropRect.centerX() - turned.centerX(), cropRect.centerY() - turned.centerY());
        setImageMatrix(currentImageMatrix);
    }

    /** Nothing to stop: this view does not animate. */
    public void cancelAllAnimations() {
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        setImageToWrapCropBounds(false);
    }
}
