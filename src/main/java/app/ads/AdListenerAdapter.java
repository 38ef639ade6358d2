package app.ads;

import S2.h_2;

import android.util.Log;

import ads.events.AdError;
import ads.events.AdListener;

import app.listeners.AdLifecycleListener;

/**
 * Banner events of the caller-ID popup: a loaded banner is handed to the lifecycle listener, a
 * failed one is only logged.
 */
public final class AdListenerAdapter extends AdListener {
    public final AdLifecycleListener lifecycleListener;
    public final h_2 adView;

    public AdListenerAdapter(AdLifecycleListener lifecycleListener, h_2 adView) {
        this.lifecycleListener = lifecycleListener;
        this.adView = adView;
    }

    @Override
    public final void onAdLoaded() {
        lifecycleListener.onAdLoaded(adView);
    }

    @Override
    public final void onAdFailedToLoad(AdError adError) {
        Log.e("AdLoadError", "Failed to load ad: " + adError.message);
    }
}
