/*
 * Handles a click in a dialog that is reached through a ClickDispatcher. Kind 0 opens a new input
 * dialog on the ContactFormClickListener that the dispatcher holds, wires its save and cancel
 * buttons, and then closes the current dialog; other kinds only close it.
 */
package app.contact.dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import app.actions.ClickDispatcher;
import helpers.DialogLayoutHelper;
import listeners.DialogCancelListener;
import mahi.phone.call.contactbook.R;

public final class FolderDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final ClickDispatcher owner;
    public final Dialog dialog;

    public FolderDialogClickListener(ClickDispatcher activity, Dialog dialog, int i) {
        this.kind = i;
        this.owner = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Dialog dialog = this.dialog;
        switch (i) {
            case 0:
                Rect rect = new Rect();
                ClickDispatcher activity = this.owner;
                ((ContactFormClickListener) activity.owner).activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                // The dispatcher's owner is cast to ContactFormClickListener here and on the line
                // above, so a dispatcher owned by anything else throws ClassCastException.
                Dialog dialog2 = new Dialog(((ContactFormClickListener) activity.owner).activity, R.style.FullSizeDialogTheme);
                DialogLayoutHelper.prepareDialog(dialog2, 1, false, true, R.layout.dialog_input).addFlags(2);
                // The dialog is 90% as wide as the visible frame, so 720 pixels gives 648, and -2
                // makes its height wrap the content.
                EditText editText = (EditText) DialogLayoutHelper.layoutAndFindView(dialog2.getWindow(), (int) (rect.width() * 0.9d), -2, dialog2, R.id.input_message);
                FrameLayout frameLayout = dialog2.findViewById(R.id.cancel_button1);
                FrameLayout frameLayout2 = dialog2.findViewById(R.id.save_button1);
                frameLayout2.setOnClickListener(new DialogFieldListener(this, editText, dialog2, 17));
                frameLayout.setOnClickListener(new DialogCancelListener(this, 15, dialog2));
                // The original dialog closes only after the replacement's buttons have listeners.
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                return;
        }
    }
}
