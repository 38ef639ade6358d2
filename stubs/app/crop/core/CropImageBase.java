// Stand-in for uCrop's CropImageView: an image view drawn through its matrix, with the crop
// rectangle (cropRect) placed in the middle of the view at the target aspect ratio.
package app.crop.core;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.widget.ImageView;

import crop.transform.ImageTransformListener;

public class CropImageBase extends ImageView {
    public final RectF cropRect = new RectF();
    public final Matrix currentImageMatrix = new Matrix();
    public final float[] matrixValues = new float[9];
    public ImageTransformListener transformListener;
    public float targetAspectRatio;

    public CropImageBase(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
    }

    /** Width / height of the crop rectangle; 0 keeps the view's own ratio. */
    public void setTargetAspectRatio(float ratio) {
        targetAspectRatio = ratio;
        placeCropRect(getWidth(), getHeight());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        placeCropRect(w, h);
    }

    private void placeCropRect(int w, int h) {
        float ratio = targetAspectRatio > 0 ? targetAspectRatio : (h > 0 ? (float) w / h : 1f);
        float cw = w;
        float ch = cw / ratio;
        if (ch > h) {
            ch = h;
            cw = ch * ratio;
        }
        cropRect.set((w - cw) / 2f, (h - ch) / 2f, (w + cw) / 2f, (h + ch) / 2f);
    }
}
