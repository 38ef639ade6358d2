// Stand-in for AdMob's FullScreenContentCallback: a full-screen ad's show events, each empty by
// default.
package ads;

public abstract class AdCallback {
    public void onAdDismissed() {
    }

    public void onAdFailedToShow() {
    }

    public void onAdShown() {
    }
}
