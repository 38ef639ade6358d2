// Stand-in for AdMob's NativeAd.OnNativeAdLoadedListener: receives a loaded native ad.
package ads.binding;

import app.ads.NativeAd;

public interface NativeAdConsumer {
    void consume(NativeAd nativeAd);
}
