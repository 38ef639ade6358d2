/*
 * With kind 0, a click replaces the current dialog with a single-field input dialog. It creates a
 * new Dialog on the owner's activity, lays out the input layout at 90% of the visible window
 * width, and hands the EditText and the new dialog to the save and cancel listeners. Any other
 * kind simply closes the current dialog.
 */
package app.contact.dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import helpers.DialogLayoutHelper;
import listeners.DialogCancelListener;
import mahi.phone.call.contactbook.R;

public final class ContactDialogClickListener2 implements View.OnClickListener {
    public final int kind;
    public final ContactFormClickListener owner;
    public final Dialog dialog;

    public ContactDialogClickListener2(ContactFormClickListener activity, Dialog dialog, int i) {
        this.kind = i;
        this.owner = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        final Dialog dialog = this.dialog;
        switch (i) {
            case 0:
                Rect rect = new Rect();
                ContactFormClickListener activity = this.owner;
                // getWindowVisibleDisplayFrame fills rect with the area not covered by the system
                // bars, so the width computed below tracks what the user actually sees.
                activity.activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                Dialog dialog2 = new Dialog(activity.activity, R.style.FullSizeDialogTheme);
                DialogLayoutHelper.prepareDialog(dialog2, 1, false, true, R.layout.dialog_input).addFlags(2);
                final EditText editText = (EditText) DialogLayoutHelper.layoutAndFindView(dialog2.getWindow(), (int) (rect.width() * 0.9d), -2, dialog2, R.id.input_message);
                final View findViewById = dialog2.findViewById(R.id.cancel_button1);
                final FrameLayout fl_save = dialog2.findViewById(R.id.save_button1);
                fl_save.setOnClickListener(new DialogFieldListener(this, editText, dialog2, 7));
                // The cancel listener is bound to the new dialog, not to the one dismissed below.
                findViewById.setOnClickListener(new DialogCancelListener(this, 10, dialog2));
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                return;
        }
    }
}
