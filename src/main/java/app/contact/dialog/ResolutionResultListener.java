/*
 * Receives a successful task result, casts it to q4.a_2 and, when its field a has the value the
 * option requires, passes it with the main activity to q4.e_2.b. Option 1 requires a to equal 3;
 * any other option requires a to equal 2 and a non-null result from info.a(q4.j_2.a()).
 */
package app.contact.dialog;

import android.content.IntentSender;

import com.google.android.gms.tasks.OnSuccessListener;

import app.ads.display.AdDisplayHelper;
import mahi.phone.call.contactbook.Activity.Con_MainActivity;

/**
    * starts the update flow for the received update info when its availability matches
    */

    public final class ResolutionResultListener implements OnSuccessListener {
        public final int option;
        public final Con_MainActivity activity;

        public ResolutionResultListener(Con_MainActivity activity2, int option) {
            this.option = option;
            this.activity = activity2;
        }

        @Override
        public final void onSuccess(Object obj) {
            int option = this.option;
            Con_MainActivity activity2 = this.activity;
            // A result of any other type makes this cast throw ClassCastException.
            q4.a_2 info = (q4.a_2) obj;
            switch (option) {
                case 1:
                    AdDisplayHelper adDisplayHelper = Con_MainActivity.interstitialAd;
                    // The getClass calls on activity2 and updateManager produce no value and only
                    // throw NullPointerException if those references are null.
                    activity2.getClass();
                    if (info.a == 3) {
                        try {
                            activity2.updateManager.getClass();
                            q4.e_2.b(info, activity2);
                            return;
                        } catch (IntentSender.SendIntentException e) {
                            throw new RuntimeException(e);
                        }
                    } else {
                        return;
                    }
                default:
                    AdDisplayHelper adDisplayHelper2 = Con_MainActivity.interstitialAd;
                    activity2.getClass();
                    if (info.a == 2 && info.a(q4.j_2.a()) != null) {
                        try {
                            activity2.updateManager.getClass();
                            q4.e_2.b(info, activity2);
                            return;
                        } catch (IntentSender.SendIntentException e) {
                            e.printStackTrace();
                            return;
                        }
                    } else {
                        return;
                    }
            }
        }
    }
