// Stand-in for AdMob's AdListener: the banner and native ad events, each empty by default.
package ads.events;

public abstract class AdListener {
    public void onAdFailedToLoad(AdError adError) {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }
}
