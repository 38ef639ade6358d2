/*
 * Responds to a click according to a fixed mode. Mode 0 replaces the given dialog with a new
 * dialog containing one EditText, built on the activity reached through the owner. Any other mode
 * only dismisses the given dialog.
 */
package app.contact.dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import app.actions.ClickDispatcher;
import helpers.DialogLayoutHelper;
import dialog.DialogClickListener;

public final class InputDialogClickB implements View.OnClickListener {
    /**
     * The owner's own owner field is cast to EditContactClickListener in mode 0, so it must hold
     * one.
     */
    public final ClickDispatcher owner;

    public final Dialog dialog;

    public final int mode;

    public InputDialogClickB(ClickDispatcher owner, Dialog dialog, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        Dialog dialog = this.dialog;
        switch (mode) {
            case 0: {
                Rect rect = new Rect();
                ((EditContactClickListener) this.owner.owner).activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                Dialog dialog2 = new Dialog(((EditContactClickListener) this.owner.owner).activity, 2131886369);
                (DialogLayoutHelper.prepareDialog(dialog2, 1, false, true, 2131492994)).addFlags(2);
                // The width is 90% of the visible frame width, truncated to an int; 1440 pixels
                // gives 1296.
                EditText editText = (EditText) (DialogLayoutHelper.layoutAndFindView(dialog2.getWindow(), (int) (((double) rect.width()) * 0.9d), -2, dialog2, 2131296676));
                FrameLayout framelayout = (FrameLayout) dialog2.findViewById(2131296721);
                ((FrameLayout) dialog2.findViewById(2131296724)).setOnClickListener(new DialogClickListener(this, editText, dialog2, 13));
                framelayout.setOnClickListener(new DialogRowClickListener(this, 2, dialog2));
                // Dismissal comes last, after the new dialog's frames have listeners.
                dialog.dismiss();
                return;
            }
            default: {
                dialog.dismiss();
                return;
            }
        }
    }
}
