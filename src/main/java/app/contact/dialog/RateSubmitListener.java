/*
 * Records the outcome of a completed task on the main activity: the reviewShown flag is set
 * whenever the task completes, and "rate_submit" is stored as true only when it succeeded.
 */
package app.contact.dialog;

import android.content.SharedPreferences;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import mahi.phone.call.contactbook.Activity.Con_MainActivity;

/**
    * marks the review as shown and stores the rate submission on success
    */

    public final class RateSubmitListener implements OnCompleteListener {
        public final Con_MainActivity activity;

        public RateSubmitListener(Con_MainActivity mainActivity) {
            this.activity = mainActivity;
        }

        @Override
        public final void onComplete(Task result) {
            Con_MainActivity activity2 = this.activity;
            activity2.reviewShown = true;
            if (result.isSuccessful()) {
                // The preference object is taken from appPrefs.primary, and apply writes the
                // change asynchronously.
                SharedPreferences.Editor edit = ((SharedPreferences) activity2.appPrefs.primary).edit();
                edit.putBoolean("rate_submit", true);
                edit.apply();
            }
        }
    }
