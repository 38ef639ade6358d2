/*
 * Handles the buttons of a label-type dialog owned by a LabelTypeDialogListener: action 0 replaces
 * the dialog with one for typing a custom label, and any other action just closes it. In the new
 * dialog, the OK button goes to ActionClickListener action 0, which writes the typed text back
 * through this listener's owner, and the cancel button goes to DialogRowClickListener with code
 * 17.
 */
package app.contact.dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import mahi.phone.call.contactbook.R;
import helpers.DialogLayoutHelper;

public final class CustomNameClickListener implements View.OnClickListener {
    public final int action;
    /**
     * The label-type dialog that both branches dismiss.
     */
    public final Dialog dialog;
    public final LabelTypeDialogListener owner;

    public CustomNameClickListener(LabelTypeDialogListener labelTypeDialogListener, Dialog dialog, int i) {
        this.action = i;
        this.owner = labelTypeDialogListener;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        Dialog dialog = this.dialog;
        switch (i) {
            case 0:
                Rect rect = new Rect();
                LabelTypeDialogListener labelTypeDialogListener = this.owner;
                labelTypeDialogListener.activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                Dialog dialog2 = new Dialog(labelTypeDialogListener.activity, R.style.DialogStyle);
                DialogLayoutHelper.prepareDialog(dialog2, 1, false, true, R.layout.add_name_dialog).addFlags(2);
                // Sizes the new dialog to 90% of the visible frame width with wrap-content height,
                // and returns its text field.
                EditText editText = (EditText) DialogLayoutHelper.layoutAndFindView(dialog2.getWindow(), (int) (((double) rect.width()) * 0.9d), -2, dialog2, R.id.editText1);
                FrameLayout frameLayout = (FrameLayout) dialog2.findViewById(R.id.actionCancel);
                ((FrameLayout) dialog2.findViewById(R.id.actionOk)).setOnClickListener(new ActionClickListener((Object) this, (Object) editText, (Object) dialog2, 0));
                frameLayout.setOnClickListener(new DialogRowClickListener((Object) this, 17, (Object) dialog2));
                // The original dialog is dismissed only once the custom-name dialog is built and
                // wired.
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                return;
        }
    }
}
