/*
 * On each animator frame, recomputes the target ShapeView's outline (mode 0) or its appearance
 * (any other mode). It then schedules a redraw for the next animation frame.
 */
package app.shape;

import android.animation.ValueAnimator;

import androidx.core.view.ViewCompat;

public final class AnimatorInvalidateListener implements ValueAnimator.AnimatorUpdateListener {

    public final int mode;
    public final ShapeView target;

    public AnimatorInvalidateListener(ShapeView target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override 
    public void onAnimationUpdate(ValueAnimator animation) 
    { 
        switch (mode) {
            case 0:
                target.updateOutline();
                break;
            default:
                target.updateAppearance();
                break;
        }
        // Without this call, the recomputed state would not be drawn until something else
        // invalidates the view.
        ViewCompat.postInvalidateOnAnimation(target);
    }
}
