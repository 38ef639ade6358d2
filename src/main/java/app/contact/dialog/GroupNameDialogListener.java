/*
 * Handles taps inside a group-related dialog: option 0 builds a second dialog for typing a new
 * group name and then dismisses the stored dialog, while any other option only dismisses it. The
 * new dialog's confirm control gets a DialogFieldListener with option 4 that holds the name field,
 * and its cancel control gets a DialogCancelListener with option 7.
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

/**
    * open a dialog to add group name
    */

    public final class GroupNameDialogListener implements View.OnClickListener {
        public final int option;
        public final Dialog dialog;
        /**
         * Its owner must be a ContactFormClickListener, since option 0 casts it to reach the
         * create-contact activity.
         */
        public final ClickDispatcher owner;

        public GroupNameDialogListener(ClickDispatcher clickDispatcher, Dialog dialog2, int option) {
            this.option = option;
            this.owner = clickDispatcher;
            this.dialog = dialog2;
        }

        @Override
        public final void onClick(View view) {
            int option = this.option;
            Dialog dialog2 = this.dialog;
            switch (option) {
                case 0:
                    Rect rect = new Rect();
                    ClickDispatcher clickDispatcher = this.owner;
                    ((ContactFormClickListener) clickDispatcher.owner).activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                    Dialog dialog = new Dialog(((ContactFormClickListener) clickDispatcher.owner).activity, R.style.PauseDialog);
                    DialogLayoutHelper.prepareDialog(dialog, 1, false, true, R.layout.dialog_new_group_name).addFlags(2);
                    // Width is 90% of the activity's visible display frame, so a 720 px frame
                    // gives 648.
                    EditText grpname = (EditText) DialogLayoutHelper.layoutAndFindView(dialog.getWindow(), (int) (((double) rect.width()) * 0.9d), -2, dialog, R.id.et_grpname);
                    FrameLayout btn_cancel = (FrameLayout) dialog.findViewById(R.id.layButton1);
                    ((FrameLayout) dialog.findViewById(R.id.layButton2)).setOnClickListener(new DialogFieldListener(this, grpname, dialog, 4));
                    btn_cancel.setOnClickListener(new DialogCancelListener(this, 7, dialog));
                    // The stored dialog closes only after the new one has been wired up.
                    dialog2.dismiss();
                    return;
                default:
                    dialog2.dismiss();
                    return;
            }
        }
    }
