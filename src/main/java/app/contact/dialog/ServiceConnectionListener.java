/*
 * Receives the outcome of an ad load and keeps the result in a static field of one of two screens,
 * chosen by the index: 0 targets the intro screen, any other value the main screen. On failure
 * that field is set to null. On success the loaded object is cast to AdDisplayHelper, stored there
 * and given an AdStateCallback whose code is 0 for the intro screen and 1 for the main one.
 * Because the fields are static, each load replaces what an earlier load stored.
 */
package app.contact.dialog;

import ads.events.AdError;

import app.ads.display.AdDisplayHelper;
import app.ads.load.AdLoadListener;

import mahi.phone.call.contactbook.Activity.Con_IntroActivity;
import mahi.phone.call.contactbook.Activity.Con_MainActivity;

public final class ServiceConnectionListener extends AdLoadListener {

    public final int index;
    public final BaseActivity listener;

    public ServiceConnectionListener(BaseActivity listener, int index) {
        this.index = index;
        this.listener = listener;
    }

    @Override
    public final void onDisconnected(AdError adError) {
        // A failed load drops any ad kept for that screen by an earlier successful load.
        int obj = this.index;
        switch (obj) {
            case 0:
                Con_IntroActivity.adDisplayHelper = null;
                break;
            default:
                Con_MainActivity.interstitialAd = null;
                break;
        }
    }

    // Stores the loaded ad on the screen this listener belongs to and registers its state callback.
    @Override
    public final void onConnected(Object preLoadedAd) {
        int obj = this.index;
        switch (obj) {
            case 0:
                // The loaded object must be an AdDisplayHelper, or this cast throws
                // ClassCastException.
                AdDisplayHelper c = (AdDisplayHelper) preLoadedAd;
                int obj2 = this.index;
                switch (obj2) {
                    case 0:
                        Con_IntroActivity.adDisplayHelper = c;
                        // The callback code mirrors the screen choice: 0 with the intro field and
                        // 1 with the main field.
                        c.setStateCallback(new AdStateCallback(this, 0));
                        break;
                    default:
                        Con_MainActivity.interstitialAd = c;
                        c.setStateCallback(new AdStateCallback(this, 1));
                        break;
                }
                break;
            default:
                AdDisplayHelper c2 = (AdDisplayHelper) preLoadedAd;
                int obj3 = this.index;
                switch (obj3) {
                    case 0:
                        Con_IntroActivity.adDisplayHelper = c2;
                        c2.setStateCallback(new AdStateCallback(this, 0));
                        break;
                    default:
                        Con_MainActivity.interstitialAd = c2;
                        c2.setStateCallback(new AdStateCallback(this, 1));
                        break;
                }
                break;
        }
    }

}
