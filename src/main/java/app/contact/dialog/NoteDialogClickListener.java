/*
 * When kind is 0, swaps the current dialog for a text-input dialog. The new dialog uses the
 * full-size theme, is laid out from the input layout at 90% of the activity's visible width, and
 * is given save and cancel listeners; the current dialog is then dismissed. Other kinds only
 * dismiss.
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

public final class NoteDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final ContactFormClickListener activity;
    public final Dialog dialog;

    public NoteDialogClickListener(ContactFormClickListener activity, Dialog dialog, int i) {
        this.kind = i;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        final Dialog dialog = this.dialog;
        switch (i) {
            case 0:
                Rect rect = new Rect();
                ContactFormClickListener activity = this.activity;
                activity.activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                Dialog dialog2 = new Dialog(activity.activity, R.style.FullSizeDialogTheme);
                DialogLayoutHelper.prepareDialog(dialog2, 1, false, true, R.layout.dialog_input).addFlags(2);
                // The width is truncated to an int, so a 1079-pixel frame gives 971.1, stored as
                // 971; -2 wraps the height.
                final EditText editText = (EditText) DialogLayoutHelper.layoutAndFindView(dialog2.getWindow(), (int) (rect.width() * 0.9d), -2, dialog2, R.id.input_message);
                final View findViewById = dialog2.findViewById(R.id.cancel_button1);
                final FrameLayout fl_save = dialog2.findViewById(R.id.save_button1);
                // The save listener receives both the EditText and the new dialog; the cancel
                // listener receives only the dialog.
                fl_save.setOnClickListener(new DialogFieldListener(this, editText, dialog2, 13));
                findViewById.setOnClickListener(new DialogCancelListener(this, 13, dialog2));
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                return;
        }
    }
}
