/*
 * With kind 0, a click builds a replacement input dialog on the activity held by a
 * LabelClickListener and then closes the current dialog. The replacement takes 90% of the visible
 * window width and gets save and cancel listeners. Any other kind only closes the current dialog.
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

public final class ListDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final LabelClickListener owner;
    public final Dialog dialog;

    public ListDialogClickListener(LabelClickListener activity, Dialog dialog, int i) {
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
                LabelClickListener activity = this.owner;
                // The visible display frame excludes the status and navigation bars, so the width
                // below follows the usable area.
                activity.activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                Dialog dialog2 = new Dialog(activity.activity, R.style.FullSizeDialogTheme);
                DialogLayoutHelper.prepareDialog(dialog2, 1, false, true, R.layout.dialog_input).addFlags(2);
                final EditText editText = (EditText) DialogLayoutHelper.layoutAndFindView(dialog2.getWindow(), (int) (rect.width() * 0.9d), -2, dialog2, R.id.input_message);
                final View findViewById = dialog2.findViewById(R.id.cancel_button1);
                final FrameLayout save = dialog2.findViewById(R.id.save_button1);
                // Save gets the EditText and the new dialog; cancel gets only the new dialog.
                save.setOnClickListener(new DialogFieldListener(this, editText, dialog2, 23));
                findViewById.setOnClickListener(new DialogCancelListener(this, 20, dialog2));
                // The first dialog closes after the second is set up.
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                return;
        }
    }
}
