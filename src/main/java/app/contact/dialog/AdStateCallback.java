/*
 * Reacts to interstitial ad lifecycle events, with the integer type fixed at construction choosing
 * what each event does. Types 0 and 1 keep the shared ContactApplication.adDismissed flag in step
 * with the ad and clear a static ad reference held by the intro or main activity. Any other type
 * only resets AdShowingFlag.showing. For type 1, a dismissal also starts a request for the next
 * interstitial through AdDisplayHelper.showAd.
 */
package app.contact.dialog;

import app.ads.display.AdDisplayHelper;
import adflags.AdShowingFlag;
import adload.AdOwner;
import adrequest.AdRequestParams;
import adrequest.AdRequestSpec;
import ads.AdCallback;
import mahi.phone.call.contactbook.Activity.Con_IntroActivity;
import mahi.phone.call.contactbook.Activity.Con_MainActivity;
import mahi.phone.call.contactbook.ContactApplication;
import mahi.phone.call.contactbook.R;

public final class AdStateCallback extends AdCallback {

    /**
     * 0 is the intro flow, 1 is the main flow, and any other value falls through to the default
     * branches.
     */
    public final int type;
    /**
     * Read only in the type 1 dismissal branch, where it must be a ServiceConnectionListener whose
     * listener is a Con_MainActivity, or the casts throw ClassCastException.
     */
    public final AdOwner owner;

    public AdStateCallback(AdOwner owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onAdDismissed() {
        switch (this.type) {
            case 0:
                ContactApplication.adDismissed = true;
                Con_IntroActivity.adDisplayHelper = null;
                return;
            case 1: {
                ContactApplication.adDismissed = true;
                Con_MainActivity.interstitialAd = null;
                // A new ServiceConnectionListener of type 1 is made for the next load, so each
                // closed main-screen ad leads to another request.
                BaseActivity activity = (Con_MainActivity) ((ServiceConnectionListener) this.owner).listener;
                // Load the next ad right after the current one is closed
                AdDisplayHelper.showAd(activity, activity.getResources().getString(R.string.admob_interstitial_id), new AdRequestSpec(new AdRequestParams()), new ServiceConnectionListener(activity, 1));
                return;
            }
            default:
                AdShowingFlag.showing = false;
                return;
        }
    }

    @Override
    public final void onAdFailedToShow() {
        // A failed show leaves adDismissed untouched; only the stale ad reference or the showing
        // flag is cleared.
        switch (this.type) {
            case 0:
                Con_IntroActivity.adDisplayHelper = null;
                return;
            case 1:
                Con_MainActivity.interstitialAd = null;
                return;
            default:
                AdShowingFlag.showing = false;
                return;
        }
    }

    @Override
    public final void onAdShown() {
        switch (this.type) {
            case 0:
                // adDismissed is set back to false here, so after a shown ad it is true only once
                // that ad has been closed.
                ContactApplication.adDismissed = false;
                return;
            case 1:
                ContactApplication.adDismissed = false;
                return;
            default:
                return;
        }
    }
}
