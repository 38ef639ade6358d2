/*
 * Handles a click in a dialog owned by an EditContactClickListener. Kind 0 measures that
 * listener's activity window, builds a new full-size input dialog 90% as wide, wires its save and
 * cancel buttons, and dismisses the current dialog; any other kind only dismisses.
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

public final class ProfileDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final EditContactClickListener owner2;
    public final Dialog dialog;

    public ProfileDialogClickListener(EditContactClickListener editContactActivity, Dialog dialog, int i) {
        this.kind = i;
        this.owner2 = editContactActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Dialog dialog = this.dialog;
        switch (i) {
            case 0:
                Rect rect = new Rect();
                EditContactClickListener contactActivity = this.owner2;
                // rect receives the window area left visible by the system bars and is the base
                // for the width below, so 1200 pixels gives 1080.
                contactActivity.activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                Dialog dialog2 = new Dialog(contactActivity.activity, R.style.FullSizeDialogTheme);
                DialogLayoutHelper.prepareDialog(dialog2, 1, false, true, R.layout.dialog_input).addFlags(2);
                final EditText editText = (EditText) DialogLayoutHelper.layoutAndFindView(dialog2.getWindow(), (int) (rect.width() * 0.9d), -2, dialog2, R.id.input_message);
                View cancel = dialog2.findViewById(R.id.cancel_button1);
                final FrameLayout ok = dialog2.findViewById(R.id.save_button1);
                // The save button gets the EditText and the new dialog; the cancel button gets the
                // new dialog alone.
                ok.setOnClickListener(new DialogFieldListener(this, editText, dialog2, 21));
                cancel.setOnClickListener(new DialogCancelListener(this, 19, dialog2));
                // The current dialog closes after the replacement is ready.
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                return;
        }
    }
}
