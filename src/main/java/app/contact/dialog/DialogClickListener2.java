/*
 * Handles the buttons of an event-label dialog opened through a BirthdayClickListener: code 0
 * swaps that dialog for a custom-title entry dialog, and any other code just dismisses it. The
 * activity is reached through the parent listener's owner.
 */
package app.contact.dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;

import listeners.DialogCancelListener;
import helpers.DialogLayoutHelper;

import mahi.phone.call.contactbook.R;

public final class DialogClickListener2 implements View.OnClickListener {

    public final int action;
    public final Dialog dialog;
    public final BirthdayClickListener parent;

    public DialogClickListener2(BirthdayClickListener birthdayClickListener2, Dialog dialog3, int action) {
        this.action = action;
        this.parent = birthdayClickListener2;
        this.dialog = dialog3;
    }

    @Override
    public final void onClick(View view) {
        int action3 = this.action;
        Dialog dialog3 = this.dialog;
        switch (action3) {
            // The new dialog is built and wired before the old one is dismissed. It is 90% of the
            // visible width, wraps its content, and window flag 2 dims what lies behind it.
            case 0:
                // Opens the custom title dialog and closes the current one
                Rect rect = new Rect();
                this.parent.owner.activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                Dialog dialog = new Dialog(this.parent.owner.activity, 2131886369);
                Window window = DialogLayoutHelper.prepareDialog(dialog, 1, false, true, R.layout.con_event_edit_title);
                window.addFlags(2);
                EditText eventTitleInput = (EditText) DialogLayoutHelper.layoutAndFindView(dialog.getWindow(), (int) (rect.width() * 0.9d), -2, dialog, R.id.et_eventtitle);
                FrameLayout nextButton = dialog.findViewById(R.id.nextButton);
                FrameLayout backButton = dialog.findViewById(R.id.backButton);
                // Next gives the title field and new dialog to DialogFieldListener with code 2;
                // back gives the new dialog to DialogCancelListener with code 4.
                nextButton.setOnClickListener(new DialogFieldListener(this, eventTitleInput, dialog, 2));
                backButton.setOnClickListener(new DialogCancelListener(this, 4, dialog));
                dialog3.dismiss();
                return;
            default:
                dialog3.dismiss();
                return;
        }
    }
}
