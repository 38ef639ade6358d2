// Stand-in for Carbon's FrameLayout: a plain FrameLayout whose visibility change can be animated
// (animateVisibility fades the view in or out and returns the started animator).
package carbon.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;

public class FrameLayout extends android.widget.FrameLayout {
    public FrameLayout(Context context) {
        super(context);
    }

    public FrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Animator animateVisibility(int visibility) {
        boolean show = visibility == VISIBLE;
        if (show) {
            setVisibility(VISIBLE);
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, ALPHA, show ? 1f : 0f);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (!show) {
                    setVisibility(visibility);
                }
            }
        });
        animator.start();
        return animator;
    }
}
