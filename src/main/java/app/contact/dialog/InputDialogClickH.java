/*
 * Responds to a click according to a fixed mode. Mode 0 builds a new dialog with one EditText on
 * the owner's activity, wires its two frames, and then dismisses the given dialog. Any other mode
 * only dismisses that dialog.
 */
package app.contact.dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import helpers.DialogLayoutHelper;
import dialog.DialogClickListener;

public final class InputDialogClickH implements View.OnClickListener {
    /**
     * The activity is read directly from this listener, without a cast.
     */
    public final EditContactClickListener owner;

    public final Dialog dialog;

    public final int mode;

    public InputDialogClickH(EditContactClickListener owner, Dialog dialog, int mode) {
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
                this.owner.activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                Dialog dialog2 = new Dialog(this.owner.activity, 2131886369);
                (DialogLayoutHelper.prepareDialog(dialog2, 1, false, true, 2131492994)).addFlags(2);
                // The width is 90% of the visible frame width, truncated; 1280 pixels gives 1152.
                EditText editText = (EditText) (DialogLayoutHelper.layoutAndFindView(dialog2.getWindow(), (int) (((double) rect.width()) * 0.9d), -2, dialog2, 2131296676));
                FrameLayout framelayout = (FrameLayout) dialog2.findViewById(2131296721);
                ((FrameLayout) dialog2.findViewById(2131296724)).setOnClickListener(new DialogClickListener(this, editText, dialog2, 26));
                framelayout.setOnClickListener(new DialogRowClickListener(this, 15, dialog2));
                // The given dialog closes once its replacement is configured.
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
