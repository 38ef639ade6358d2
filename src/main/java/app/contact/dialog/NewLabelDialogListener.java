/*
 * Handles the custom and cancel buttons of the kind 1 label picker built by
 * LabelTypeDialogListener. Kind 0 builds a single text field dialog on the owner's activity. Its
 * done frame goes to DialogFieldListener with code 29 and its cancel frame to DialogCancelListener
 * with code 23, and then the picker is dismissed. Any other kind only dismisses the picker.
 */
package app.contact.dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

public final class NewLabelDialogListener implements View.OnClickListener {
    public final int kind;
    public final LabelTypeDialogListener owner;
    public final Dialog dialog;

    public NewLabelDialogListener(LabelTypeDialogListener labelTypeDialogListener, Dialog dialog, int kind) {
        this.kind = kind;
        this.owner = labelTypeDialogListener;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Dialog dialog = this.dialog;
        switch (kind) {
            case 0:
                Rect rect = new Rect();
                LabelTypeDialogListener labelTypeDialogListener = this.owner;
                labelTypeDialogListener.activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                Dialog inputDialog = new Dialog(labelTypeDialogListener.activity, 2131886369);
                helpers.DialogLayoutHelper.prepareDialog(inputDialog, 1, false, true, 2131492994).addFlags(2);
                // The width is 90% of the activity's visible frame width, truncated toward zero,
                // so a 720-pixel frame gives 648.
                EditText editText = (EditText) helpers.DialogLayoutHelper.layoutAndFindView(inputDialog.getWindow(),
                        (int) (((double) rect.width()) * 0.9d), -2, inputDialog, 2131296676);
                FrameLayout cancelFrame = (FrameLayout) inputDialog.findViewById(2131296721);
                ((FrameLayout) inputDialog.findViewById(2131296724)).setOnClickListener(new DialogFieldListener(this, editText, inputDialog, 29));
                cancelFrame.setOnClickListener(new listeners.DialogCancelListener(this, 23, inputDialog));
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                return;
        }
    }
}
