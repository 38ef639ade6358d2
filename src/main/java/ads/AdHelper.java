/*
 * Keeps each screen's ad slot filled and shows one full-screen ad at a time. The banner path puts
 * a fresh h_2 view into adFrame. The native path builds an AdLoader whose callback is a
 * NativeAdBinder holding adFrame. Both paths report load events to a ShimmerAdListener built from
 * the shimmer and adLayout. The interstitial paths all end in showInterstitial, which shares the
 * static interstitial field with InterstitialListener: a successful load stores the ad there, and
 * the next showInterstitial takes it out, shows it and requests another.
 */
package ads;

import S2.h_2;

import adrequest.AdRequestParams;
import adrequest.AdRequestSpec;

import ads.events.AdError;
import ads.nativeview.NativeAdBinder;
import ads.nativeview.ShimmerAdListener;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import app.ads.NativeAd;
import app.ads.display.AdDisplayHelper;
import app.ads.load.AdLoadListener;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.NativeAdView;

import mahi.phone.call.contactbook.R;

/**
 * The screens' ads: a banner or a native ad in the screen's ad slot (the shimmer shows while it
 * loads; the container and the shimmer are hidden when it fails), and the interstitial shown when
 * a screen is left, after which the next one is loaded.
 */
public final class AdHelper {
    public static AdDisplayHelper interstitial;

    /**
     * Same as loadBanner, kept as a second entry point for screens.
     */
    public static void loadAd(Activity activity, FrameLayout adFrame, RelativeLayout adLayout, ShimmerFrameLayout shimmer) {
        loadBanner(activity, adFrame, adLayout, shimmer);
    }

    public static void loadBannerAd(Activity activity, FrameLayout adFrame, RelativeLayout adLayout, ShimmerFrameLayout shimmer) {
        loadBanner(activity, adFrame, adLayout, shimmer);
    }

    /**
     * Clears adFrame before adding, so the slot never stacks an old view under the new one. The
     * request is made only after the view is attached and its unit id, size and listener are set.
     */
    public static void loadBanner(Activity activity, FrameLayout adFrame, RelativeLayout adLayout, ShimmerFrameLayout shimmer) {
        h_2 bannerAd = new h_2(activity);
        bannerAd.setAdUnitId(activity.getString(R.string.collapsible_id));
        bannerAd.setAdSize(S2.g_2.j);
        bannerAd.setAdListener(new ShimmerAdListener(shimmer, adLayout, 0));
        adFrame.removeAllViews();
        adFrame.addView(bannerAd);
        bannerAd.a(new AdRequestSpec(new AdRequestParams()));
    }

    /**
     * All native entry points end in showNativeAd. The activity argument is not passed on there.
     */
    public static void loadNative(Activity activity, FrameLayout adFrame, RelativeLayout adLayout, ShimmerFrameLayout shimmer) {
        loadNativeAd(activity, adFrame, adLayout, shimmer);
    }

    public static void loadGroupNativeAd(Activity activity, FrameLayout adFrame, RelativeLayout adLayout, ShimmerFrameLayout shimmer) {
        loadNativeAd(activity, adFrame, adLayout, shimmer);
    }

    public static void loadNativeAd(Activity activity, FrameLayout adFrame, RelativeLayout adLayout, ShimmerFrameLayout shimmer) {
        showNativeAd(adFrame, adLayout, shimmer);
    }

    /**
     * Takes its context from adFrame rather than from an activity. The unit id comes from
     * R.string.ca_pp_id2.
     */
    public static void showNativeAd(FrameLayout adFrame, RelativeLayout adLayout, ShimmerFrameLayout shimmer) {
        Context context = adFrame.getContext();
        new AdLoader.Builder(context, context.getString(R.string.ca_pp_id2))
                .forNativeAd(new NativeAdBinder(LayoutInflater.from(context), adFrame, 0))
                .withAdListener(new ShimmerAdListener(shimmer, adLayout, 0))
                .build()
                .loadAd(new AdRequestSpec(new AdRequestParams()));
    }

    /**
     * Identical to populateAlternate; both only attach the ad to the view.
     */
    public static void populate(NativeAd nativeAd, NativeAdView nativeAdView) {
        nativeAdView.setNativeAd(nativeAd);
    }

    public static void populateAlternate(NativeAd nativeAd, NativeAdView nativeAdView) {
        nativeAdView.setNativeAd(nativeAd);
    }

    /**
     * All three screen-exit hooks do exactly what showInterstitial does.
     */
    public static void afterStartActivity(Activity activity) {
        showInterstitial(activity);
    }

    public static void leaveScreen(Activity activity) {
        showInterstitial(activity);
    }

    public static void showBackAd(Activity activity) {
        showInterstitial(activity);
    }

    /** Shows the loaded interstitial, if any, then loads the next one. */
    public static void showInterstitial(Activity activity) {
        // The field is cleared before show, so a second call made while this ad is up cannot show
        // the same ad again.
        AdDisplayHelper ad = interstitial;
        interstitial = null;
        if (ad != null) {
            ad.show(activity);
        }
        // Runs whether or not an ad was shown, so every call starts a new load, even the first
        // when nothing is cached. When loads overlap, the listener that finishes last decides the
        // field's value.
        AdDisplayHelper.showAd(activity, activity.getString(R.string.admob_interstitial_id), new AdRequestSpec(new AdRequestParams()), new InterstitialListener());
    }

    /** Keeps a loaded interstitial for the next showInterstitial. */
    static final class InterstitialListener extends AdLoadListener {
        @Override
        public void onConnected(Object ad) {
            // Replaces any ad kept from an earlier load.
            interstitial = (AdDisplayHelper) ad;
        }

        @Override
        public void onDisconnected(AdError adError) {
            // A failed load also drops an ad kept from an earlier, successful load.
            interstitial = null;
        }
    }
}
