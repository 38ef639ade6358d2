/*
 * Responds to a click according to a fixed mode. Mode 0 builds a new dialog with one EditText on
 * the activity reached through the owner, attaches listeners to its two frames, and then dismisses
 * the given dialog. Any other mode only dismisses that dialog.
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

public final class InputDialogClickE implements View.OnClickListener {
    /**
     * Mode 0 casts the owner's own owner field to EditContactClickListener, so it must hold one.
     */
    public final ClickDispatcher owner;

    public final Dialog dialog;

    public final int mode;

    public InputDialogClickE(ClickDispatcher owner, Dialog dialog, int mode) {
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
                // The width is 90% of the visible frame width, truncated to an int; 1200 pixels
                // gives 1080.
                EditText editText = (EditText) (DialogLayoutHelper.layoutAndFindView(dialog2.getWindow(), (int) (((double) rect.width()) * 0.9d), -2, dialog2, 2131296676));
                FrameLayout framelayout = (FrameLayout) dialog2.findViewById(2131296721);
                ((FrameLayout) dialog2.findViewById(2131296724)).setOnClickListener(new DialogClickListener(this, editText, dialog2, 19));
                framelayout.setOnClickListener(new DialogRowClickListener(this, 9, dialog2));
                // The given dialog is dismissed after the new one is configured.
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
