/*
 * Handles a click in a label-type dialog. Action 0 replaces the host's dialog with a rename dialog
 * that holds an edit field, and any other action only closes the host's dialog. The rename dialog
 * is sized to 90% of the visible window width. Its save frame gets a DialogFieldListener bound to
 * the edit field, and its cancel frame gets a DialogCancelListener.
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

public final class RenameDialogListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 builds the rename dialog, and every other value only
     * dismisses.
     */
    public final int action;
    public final LabelTypeDialogListener host;
    /**
     * The dialog holding the clicked control. Both branches dismiss it, and branch 0 does so only
     * after the rename dialog is fully wired.
     */
    public final Dialog dialog;

    public RenameDialogListener(LabelTypeDialogListener host, Dialog dialog, int action) {
        this.action = action;
        this.host = host;
        this.dialog = dialog;
    }


    @Override
    public final void onClick(View view) {
        final Dialog currentDialog;
        final LabelTypeDialogListener ctx0;
        final EditText editText;
        int index;
        switch (this.action) {
            case 0:
                Rect displayRectangle = new Rect();
                ctx0 = this.host;
                // The visible frame of the host activity's window gives the width the new dialog
                // is sized against.
                Window window = ctx0.activity.getWindow();
                window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
                Dialog dialog0 = new Dialog(ctx0.activity, R.style.dialogwinddow);
                // window feature passed to the helper
                index = 1;
                int viewResId = R.layout.con_rename;
                boolean dialogType = true, canceled = false;
                DialogLayoutHelper.prepareDialog(dialog0, index,
                        canceled,
                        dialogType, viewResId).addFlags(2);
                int editTextResId = R.id.ReNameET1;
                editText =
                        (EditText)
                                DialogLayoutHelper.layoutAndFindView(dialog0.getWindow(),
                                        ((Double) (double) (displayRectangle.width() * 0.9)).intValue(),
                                        -2, dialog0, editTextResId);
                final FrameLayout save = dialog0
                        .findViewById(R.id.rdeSave);
                final FrameLayout dismiss = dialog0
                        .findViewById(R.id.cancelB);
                DialogFieldListener f = new DialogFieldListener(this, editText, dialog0, 25);
                save.setOnClickListener(f);
                DialogCancelListener e = new DialogCancelListener(this, 21, dialog0);
                dismiss.setOnClickListener(e);
// Dismiss the current dialog
                this.dialog.dismiss();
                break;
            default: // Cancel
                currentDialog = this.dialog;
                currentDialog.dismiss();
                break;
        }
    }
}
