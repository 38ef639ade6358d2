// Stand-in for AdMob's AdLoader (native ads). A load ends in the ad listener's failure callback
// with a "no network" error; no native ad is handed out and the ad unit id stays in the app.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adrequest.AdRequestSpec;
import ads.binding.NativeAdConsumer;
import ads.events.AdError;
import ads.events.AdListener;

public final class AdLoader {
    public final Builder builder;

    AdLoader(Builder builder) {
        this.builder = builder;
    }

    public final void loadAd(AdRequestSpec request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (builder.listener != null) {
                builder.listener.onAdFailedToLoad(AdError.NO_NETWORK);
            }
        });
    }

    /** Collects the ad unit, the native ad consumer and the ad listener. */
    public static final class Builder {
        public final Context context;
        public final String adUnitId;
        public NativeAdConsumer consumer;
        public AdListener listener;

        public Builder(Context context, String adUnitId) {
            this.context = context;
            this.adUnitId = adUnitId;
        }

        public final Builder forNativeAd(NativeAdConsumer consumer) {
            this.consumer = consumer;
            return this;
        }

        public final Builder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public final AdLoader build() {
            return new AdLoader(this);
        }
    }
}
