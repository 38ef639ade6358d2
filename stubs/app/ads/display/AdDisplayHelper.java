// Stand-in for AdMob's full-screen (interstitial / app-open) ad. A load (showAd) ends in the
// listener's failure callback with a "no network" error; the ad unit id stays in the app. Showing
// an ad shows nothing and reports the failed show.
package app.ads.display;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adrequest.AdRequestSpec;
import ads.AdCallback;
import ads.events.AdError;
import app.ads.load.AdLoadListener;

public final class AdDisplayHelper {
    public AdCallback stateCallback;

    public static void showAd(Context context, String adUnitId, AdRequestSpec request, AdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onDisconnected(AdError.NO_NETWORK));
    }

    public final void setStateCallback(AdCallback callback) {
        this.stateCallback = callback;
    }

    public final void show(Activity activity) {
        if (stateCallback != null) {
            stateCallback.onAdFailedToShow();
        }
    }
}
