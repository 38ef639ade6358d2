// Stand-in for Carbon's visibility-animation listener: when the show animation of a Carbon
// LinearLayout ends or is cancelled, the layout no longer has a running animator.
package callbacks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import carbon.widget.LinearLayout;

public final class ViewAnimatorListener extends AnimatorListenerAdapter {
    public final int kind;
    public final LinearLayout layout;

    public ViewAnimatorListener(int kind, LinearLayout layout) {
        this.kind = kind;
        this.layout = layout;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        layout.s = null;
    }
}
