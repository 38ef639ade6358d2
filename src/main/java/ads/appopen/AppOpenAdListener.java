/*
 * Handles the load outcome reported through its base class: a failure is only logged with the
 * error's message, while a loaded object is flagged as showing and given the current activity.
 */
package ads.appopen;

import app.contact.dialog.AdStateCallback;

import adflags.AdShowingFlag;

import B3.v6_2;

import ads.events.AdError;

import U2.a_2;

import android.util.Log;

import mahi.phone.call.contactbook.ContactApplication;

public final class AppOpenAdListener extends a_2 {
    @Override // U2.a_2
    public final void j(AdError adError) {
        Log.e("AppOpenAd", "Ad failed to load: " + ((String) adError.message));
    }

    @Override // U2.a_2
    public final void k(Object obj) {
        v6_2 loadedAd = (v6_2) obj;
        // The shared flag is set before the call below, so it is already true while that call
        // runs.
        AdShowingFlag.showing = true;
        loadedAd.b(ContactApplication.currentActivity);
        AdStateCallback adStateCallback = new AdStateCallback(this, 2);
        loadedAd.b.a = adStateCallback;
    }
}
