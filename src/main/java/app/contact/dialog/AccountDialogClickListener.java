/*
 * Opens a text-input dialog from a button in an existing dialog. With kind 0 it builds a
 * full-size-themed dialog from the input layout, sizes it to the activity's visible window,
 * attaches save and cancel listeners, then dismisses the original dialog; any other kind only
 * dismisses. The ContactFormClickListener supplies the activity, which serves as the context and
 * is measured for the width.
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

public final class AccountDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final ContactFormClickListener activity;
    public final Dialog dialog;

    public AccountDialogClickListener(ContactFormClickListener activity, Dialog dialog, int i) {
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
                // Width is 90% of the visible display frame, which excludes the system bars, so a
                // 1000-pixel-wide frame gives 900 pixels; -2 lets the height wrap its content.
                final EditText editText = (EditText) DialogLayoutHelper.layoutAndFindView(dialog2.getWindow(), (int) (rect.width() * 0.9d), -2, dialog2, R.id.input_message);
                final View findViewById = dialog2.findViewById(R.id.cancel_button1);
                final FrameLayout fl_save = dialog2.findViewById(R.id.save_button1);
                fl_save.setOnClickListener(new DialogFieldListener(this, editText, dialog2, 11));
                findViewById.setOnClickListener(new DialogCancelListener(this, 12, dialog2));
                // Dismissal comes last, after the new dialog is fully wired.
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                return;
        }
    }
}
