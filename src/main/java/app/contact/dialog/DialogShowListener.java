/*
 * Reapplies system UI visibility flags 4098 to the main activity's exit dialog each time a dialog
 * reports that it is shown.
 */
package app.contact.dialog;

import android.content.DialogInterface;

import mahi.phone.call.contactbook.Activity.Con_MainActivity;

public final class DialogShowListener implements DialogInterface.OnShowListener {
        public final Con_MainActivity activity;

        public DialogShowListener(Con_MainActivity mainActivity) {
            this.activity = mainActivity;
        }

        @Override
        public final void onShow(DialogInterface dialogInterface) {
            // Acts on activity.exitDialog, not on the dialogInterface passed in.
            this.activity.exitDialog.getWindow().getDecorView().setSystemUiVisibility(4098);
        }
    }
