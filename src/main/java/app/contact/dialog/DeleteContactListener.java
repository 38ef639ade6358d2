/*
 * Handles the buttons of a delete-confirmation dialog for the contact shown in
 * Con_InformationActivity, with the branch chosen by mode. Mode 0 closes the dialog and looks up
 * the activity's phone number in the contacts provider. It deletes each matching contact whose
 * display name equals the activity's contact name, ignoring case, and then opens Con_MainActivity.
 * Any other mode only closes the dialog.
 */
package app.contact.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;

import mahi.phone.call.contactbook.Activity.Con_InformationActivity;
import mahi.phone.call.contactbook.Activity.Con_MainActivity;

public final class DeleteContactListener implements View.OnClickListener {

    /**
     * Only 0 deletes; every other value just dismisses the dialog.
     */
    public final int mode;
    public final Con_InformationActivity activity;
    public final Dialog dialog;

    public DeleteContactListener(Con_InformationActivity activity, Dialog dialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                Dialog dialog = this.dialog;
                dialog.dismiss();
                String contactNumber = this.activity.phoneNumbers.toString();
                // PhoneLookup's filter URI takes the number as its last path segment and returns
                // the contacts that have that number.
                Uri lookupUri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, contactNumber);
                Cursor cursor = this.activity.getContentResolver().query(lookupUri, null, null, null, null);

                // Deletes every contact with this number whose display name matches
                try {
                    // Any exception ends the whole loop, so rows after it are not checked. A null
                    // cursor and a row with a null name both throw here. The main screen still
                    // opens afterwards.
                    if (cursor.moveToFirst()) {
                        do {
                            String displayName = cursor.getString(cursor.getColumnIndex("display_name"));
                            if (displayName.equalsIgnoreCase(this.activity.contactName)) {
                                String lookUp = cursor.getString(cursor.getColumnIndex("lookup"));
                                // The delete goes through the contact's lookup key, not the phone
                                // row, so the whole contact is removed and not just this number.
                                Uri uri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_LOOKUP_URI, lookUp);
                                this.activity.getContentResolver().delete(uri, null, null);
                            }
                        } while (cursor.moveToNext());
                    }
                } catch (Exception e) {
                    StackTraceElement[] stackTrace = e.getStackTrace();
                    System.out.println(stackTrace);
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                // Runs whether or not anything was deleted, because the catch above absorbs every
                // failure.
                this.activity.startActivity(
                        new Intent(this.activity, Con_MainActivity.class));
                break;
            }
            default: {
                Dialog dialog = this.dialog;
                dialog.dismiss();
                break;
            }
        }
    }
}
