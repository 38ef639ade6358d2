/*
 * Handles the buttons of a label picker dialog owned by a LabelClickListener. Kind 0 builds a
 * single-field text input dialog on the owner's activity. It wires that dialog's done frame to a
 * DialogFieldListener with code 27 and its cancel frame to a DialogCancelListener with code 22,
 * then dismisses the picker. Any other kind only dismisses the picker.
 */
package app.contact.dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

public final class CustomLabelDialogListener implements View.OnClickListener {
    public final int kind;
    public final LabelClickListener owner;
    public final Dialog dialog;

    public CustomLabelDialogListener(LabelClickListener labelClickListener, Dialog dialog, int kind) {
        this.kind = kind;
        this.owner = labelClickListener;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Dialog dialog = this.dialog;
        switch (kind) {
            case 0:
                Rect rect = new Rect();
                LabelClickListener labelClickListener = this.owner;
                labelClickListener.activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                // The input dialog's width is 90% of the activity's visible frame width, truncated
                // by the int cast, so a 1080-pixel frame gives 972 and a 1081-pixel frame also
                // gives 972.
                Dialog inputDialog = new Dialog(labelClickListener.activity, 2131886369);
                helpers.DialogLayoutHelper.prepareDialog(inputDialog, 1, false, true, 2131492994).addFlags(2);
                EditText editText = (EditText) helpers.DialogLayoutHelper.layoutAndFindView(inputDialog.getWindow(),
                        (int) (((double) rect.width()) * 0.9d), -2, inputDialog, 2131296676);
                FrameLayout cancelFrame = (FrameLayout) inputDialog.findViewById(2131296721);
                ((FrameLayout) inputDialog.findViewById(2131296724)).setOnClickListener(new DialogFieldListener(this, editText, inputDialog, 27));
                cancelFrame.setOnClickListener(new listeners.DialogCancelListener(this, 22, inputDialog));
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                return;
        }
    }
}
