// Stand-in for Carbon's drop-down hide listener: when the fade-out animation ends, the popup
// window is dismissed for real.
package ui.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import ui.SelectionPopup;

public final class DismissListener extends AnimatorListenerAdapter {
    public final int kind;
    public final SelectionPopup popup;

    public DismissListener(int kind, SelectionPopup popup) {
        this.kind = kind;
        this.popup = popup;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        SelectionPopup.dismissWithoutAnimation(this.popup);
    }
}
