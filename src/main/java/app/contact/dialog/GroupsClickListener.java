/*
 * Handles clicks on the groups list screen, with the constructor index choosing back navigation
 * (0), clearing the search box and hiding the keyboard (1), or opening the add-group dialog (any
 * other value). The dialog's confirm button passes this listener and the name field on to
 * ActionClickListener, and its cancel button passes this listener to DialogRowClickListener.
 */
package app.contact.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import helpers.DialogLayoutHelper;

import mahi.phone.call.contactbook.Activity.Con_GroupsActivity;
import mahi.phone.call.contactbook.R;

public final class GroupsClickListener implements View.OnClickListener {
    public final int action;
    public final Con_GroupsActivity activity;

    public GroupsClickListener(Con_GroupsActivity activity, int idx) {
        this.action = idx;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Con_GroupsActivity activity = this.activity;
        switch (this.action) {
            case 0:
                activity.onBackPressed();
                break;
            case 1:
                // The text is cleared whether or not anything has focus; the keyboard is hidden
                // only when a focused view exists, because hideSoftInputFromWindow needs that
                // view's window token.
                activity.searchEditText.setText("");
                if (activity.getCurrentFocus() != null) {
                    activity.searchEditText.setText("");
                }
                View currentFocus = activity.getCurrentFocus();
                if (currentFocus != null) {
                    ((InputMethodManager) activity.getSystemService(
                            Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                            currentFocus.getWindowToken(), 0);
                }
                break;
            default:
                // The dialog is 90% of the visible frame wide, for example 1440 pixels becomes
                // 1296, with WRAP_CONTENT height.
                Rect rect = new Rect();
                activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                Dialog dialog = new Dialog(activity, R.style.CustomDialogTheme);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                EditText editText = (EditText) DialogLayoutHelper.layoutAndFindView(
                        DialogLayoutHelper.prepareDialog(dialog, false, true, R.layout.con_dialog_add_group, 2),
                        (int) ((double) rect.width() * .9d), -2,
                        dialog, R.id.groupNameEditText);
                FrameLayout btnCancel = dialog.findViewById(R.id.dialogCancelLayout);
                FrameLayout btnConfirm = dialog.findViewById(R.id.dialogConfirmLayout);
                // Action 3 hands the group name field and the dialog to ActionClickListener;
                // cancel uses DialogRowClickListener with index 18.
                btnConfirm.setOnClickListener(new ActionClickListener(this, editText, dialog, 3));

                btnCancel.setOnClickListener(new DialogRowClickListener(this, 18, dialog));
        }
    }
}
