package app.contact.dialog;

import android.content.SharedPreferences;

import mahi.phone.call.contactbook.Activity.Con_MainActivity;

/**
    * marks the review as shown and stores the rate submission on success
    */

    public final class RateSubmitListener implements L3.c_2 {
        public final Con_MainActivity activity;

        public RateSubmitListener(Con_MainActivity mainActivity) {
            this.activity = mainActivity;
        }

        @Override
        public final void a(L3.h_2 result) {
            Con_MainActivity activity2 = this.activity;
            // This is set on every completion, success or failure. Only a successful task stores
            // "rate_submit" as true.
            activity2.reviewShown = true;
            if (result.g()) {
                SharedPreferences.Editor edit = ((SharedPreferences) activity2.preferenceStore.b).edit();
                edit.putBoolean("rate_submit", true);
                edit.apply();
            }
        }
    }
