package app.listeners;

import S2.h_2;

import app.call.CallOverlay;

/**
 * Keeps the caller-ID popup's banner once it has loaded, for the call screen to show later.
 */
public final class AdLifecycleListener {
    public final CallOverlay overlay;

    public AdLifecycleListener(CallOverlay overlay) {
        this.overlay = overlay;
    }

    public final void onAdLoaded(h_2 adView) {
        CallOverlay.adView = adView;
    }
}
