/*
 * Handles clicks in the group dialogs, where the constructor index picks dismiss only (0), delete
 * the group and close the screen (1), or dismiss only (any other value).
 */
package app.contact.dialog;

import android.app.Dialog;
import android.content.ContentUris;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.Toast;

import mahi.phone.call.contactbook.Activity.Con_GroupViewActivity;

public final class GroupDialogClickListener implements View.OnClickListener {
    public final int action;
    public final Con_GroupViewActivity activity;
    public final Dialog dialog;

    public GroupDialogClickListener(Con_GroupViewActivity activity, Dialog dialog, int idx) {
        this.action = idx;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.dialog.dismiss();
                break;
            case 1:
                Con_GroupViewActivity activity = this.activity;
                try {
                    // The group row is addressed by appending groupId to Groups.CONTENT_URI; the
                    // CALLER_IS_SYNCADAPTER parameter asks the provider to remove the row outright
                    // instead of only flagging it as deleted.
                    Uri deleteUri = ContentUris.withAppendedId(ContactsContract.Groups.CONTENT_URI, activity.groupId);

                    deleteUri = deleteUri.buildUpon().appendQueryParameter(
                            ContactsContract.CALLER_IS_SYNCADAPTER, "true").build();

                    int rowsDeleted = activity.getContentResolver().delete(deleteUri, null, null);

                    // A count of zero or more finishes the group screen.
                    if (rowsDeleted > 0 || rowsDeleted == 0) {
                        activity.finish();
                    } else {
                        Toast.makeText(activity, "Failed to delete the group", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(activity, "Failed to delete the group", Toast.LENGTH_SHORT).show();
                }
                // The dialog is dismissed after both success and failure, following finish() when
                // the delete went through.
                this.dialog.dismiss();
                break;
            default:
                this.dialog.dismiss();
                break;
        }
    }
}
