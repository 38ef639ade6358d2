/*
 * For kind 0, opens an input dialog by reaching the activity through the ClickDispatcher's owner.
 * It lays out the input layout at 90% of the visible width and wires the save and cancel buttons
 * before closing the current dialog; any other kind only closes the current dialog.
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

public final class LabelDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final ClickDispatcher owner;
    public final Dialog dialog;

    public LabelDialogClickListener(ClickDispatcher activity, Dialog dialog, int i) {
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
                // Both the measuring step above and this constructor cast the dispatcher's owner
                // to ContactFormClickListener, so any other owner type fails with
                // ClassCastException before a dialog is created.
                Dialog dialog2 = new Dialog(((ContactFormClickListener) activity.owner).activity, R.style.FullSizeDialogTheme);
                DialogLayoutHelper.prepareDialog(dialog2, 1, false, true, R.layout.dialog_input).addFlags(2);
                // Height -2 wraps the content while the width is fixed, so an 800-pixel frame
                // gives 720.
                EditText editText = (EditText) DialogLayoutHelper.layoutAndFindView(dialog2.getWindow(), (int) (rect.width() * 0.9d), -2, dialog2, R.id.input_message);
                FrameLayout frameLayout = dialog2.findViewById(R.id.cancel_button1);
                FrameLayout frameLayout2 = dialog2.findViewById(R.id.save_button1);
                frameLayout2.setOnClickListener(new DialogFieldListener(this, editText, dialog2, 19));
                frameLayout.setOnClickListener(new DialogCancelListener(this, 17, dialog2));
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                return;
        }
    }
}
