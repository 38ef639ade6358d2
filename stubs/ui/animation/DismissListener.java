// Stand-in for Carbon's animator listener: closes the popup once its hide animation ends.
package ui.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import ui.SelectionPopup;

public class DismissListener extends AnimatorListenerAdapter {
    public final int kind;
    public final SelectionPopup popup;

    public DismissListener(int kind, SelectionPopup popup) {
        this.kind = kind;
        this.popup = popup;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        popup.dismissImmediately();
    }
}
