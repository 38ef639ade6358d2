// Stand-in for Carbon's view animator listener (Carbon is not served): when the animation ends the
// view's running animator is cleared.
package callbacks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import carbon.widget.LinearLayout;

public final class ViewAnimatorListener extends AnimatorListenerAdapter {
    public final int kind;
    public final Object view;

    public ViewAnimatorListener(int kind, Object view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        ((LinearLayout) view).s = null;
    }
}
