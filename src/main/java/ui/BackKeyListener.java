/*
 * Closes a SelectionPopup when the Back or Menu key is released.
 */
package ui;

import android.view.KeyEvent;
import android.view.View;

public final class BackKeyListener implements View.OnKeyListener {
    public final SelectionPopup popup;

    public BackKeyListener(SelectionPopup selectionPopup) {
        this.popup = selectionPopup;
    }

    @Override
    public boolean onKey(View view, int i, KeyEvent keyEvent) {
        SelectionPopup selectionPopup = this.popup;
        selectionPopup.getClass();
        // Action 1 is ACTION_UP, and key codes 4 and 82 are Back and Menu; any other event returns
        // false so other handlers still see it.
        if (keyEvent.getAction() != 1 || (i != 82 && i != 4)) {
            return false;
        }
        selectionPopup.dismiss();
        return true;
    }
}
