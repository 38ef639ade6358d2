/*
 * Kind 0 turns a click into a new text-input dialog for the owning ContactFormClickListener. The
 * dialog uses the full-size theme and the input layout, gets 90% of the activity's visible width,
 * and has its save and cancel buttons wired to listeners that receive the EditText or the new
 * dialog. The current dialog is then dismissed; every other kind only dismisses it.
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

public final class GroupDialogClickListener2 implements View.OnClickListener {
    public final int kind;
    public final ContactFormClickListener owner2;
    public final Dialog dialog;

    public GroupDialogClickListener2(ContactFormClickListener activity, Dialog dialog, int i) {
        this.kind = i;
        this.owner2 = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        final Dialog dialog = this.dialog;
        switch (i) {
            case 0:
                Rect rect = new Rect();
                ContactFormClickListener activity = this.owner2;
                activity.activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                Dialog dialog2 = new Dialog(activity.activity, R.style.FullSizeDialogTheme);
                DialogLayoutHelper.prepareDialog(dialog2, 1, false, true, R.layout.dialog_input).addFlags(2);
                // The cast requires input_message in the input layout to be an EditText. A
                // 1080-pixel visible frame yields a 972-pixel width.
                final EditText inputField = (EditText) DialogLayoutHelper.layoutAndFindView(dialog2.getWindow(), (int) (rect.width() * 0.9d), -2, dialog2, R.id.input_message);
                final View findViewById = dialog2.findViewById(R.id.cancel_button1);
                final FrameLayout saveButton = dialog2.findViewById(R.id.save_button1);
                saveButton.setOnClickListener(new DialogFieldListener(this, inputField, dialog2, 9));
                findViewById.setOnClickListener(new DialogCancelListener(this, 11, dialog2));
                // The original dialog closes last, once the new one is set up.
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                return;
        }
    }
}
