/*
 * Responds to clicks from the birthday type dialog built by BirthdayTypeDialogClick. Mode 0, used
 * for the Custom button, builds a text input dialog and dismisses the type dialog. Mode 1, and any
 * other value, only dismisses the type dialog.
 */
package app.contact.dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import helpers.DialogLayoutHelper;
import dialog.DialogClickListener;

public final class InputDialogClickD implements View.OnClickListener {
    /**
     * The activity is reached through this owner's activity listener, two steps away.
     */
    public final BirthdayTypeDialogClick owner;

    public final Dialog dialog;

    public final int mode;

    public InputDialogClickD(BirthdayTypeDialogClick owner, Dialog dialog, int mode) {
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
                this.owner.activity.activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                Dialog dialog2 = new Dialog(this.owner.activity.activity, 2131886369);
                (DialogLayoutHelper.prepareDialog(dialog2, 1, false, true, 2131492994)).addFlags(2);
                // The width is 90% of the visible frame, truncated; 1000 pixels gives 900.
                EditText editText = (EditText) (DialogLayoutHelper.layoutAndFindView(dialog2.getWindow(), (int) (((double) rect.width()) * 0.9d), -2, dialog2, 2131296676));
                FrameLayout framelayout = (FrameLayout) dialog2.findViewById(2131296721);
                ((FrameLayout) dialog2.findViewById(2131296724)).setOnClickListener(new DialogClickListener(this, editText, dialog2, 17));
                framelayout.setOnClickListener(new DialogRowClickListener(this, 6, dialog2));
                // This closes the type dialog that BirthdayTypeDialogClick created, after its
                // replacement is wired.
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
