/*
 * For kind 0, a click builds a single-field input dialog on the ContactFormClickListener's
 * activity, then dismisses the dialog that was clicked. The new dialog is sized to 90% of the
 * visible window and has listeners on its save and cancel buttons. For any other kind the click
 * only dismisses.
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

public final class TagDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final ContactFormClickListener activity;
    public final Dialog dialog;

    public TagDialogClickListener(ContactFormClickListener activity, Dialog dialog, int i) {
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
                // Measuring has to come first, because the width passed to the layout step below
                // is computed from this rect.
                activity.activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                Dialog dialog2 = new Dialog(activity.activity, R.style.FullSizeDialogTheme);
                DialogLayoutHelper.prepareDialog(dialog2, 1, false, true, R.layout.dialog_input).addFlags(2);
                // The input_message view is cast to EditText, and -2 lets the height wrap its
                // content.
                final EditText editText = (EditText) DialogLayoutHelper.layoutAndFindView(dialog2.getWindow(), (int) (rect.width() * 0.9d), -2, dialog2, R.id.input_message);
                final View findViewById = dialog2.findViewById(R.id.cancel_button1);
                final FrameLayout fl_save = dialog2.findViewById(R.id.save_button1);
                fl_save.setOnClickListener(new DialogFieldListener(this, editText, dialog2, 15));
                findViewById.setOnClickListener(new DialogCancelListener(this, 14, dialog2));
                // Dismissal happens only after both buttons are wired.
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                return;
        }
    }
}
