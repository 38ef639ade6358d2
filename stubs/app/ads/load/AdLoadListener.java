// Stand-in for AdMob's InterstitialAdLoadCallback: onConnected gets the loaded ad, onDisconnected
// the load error.
package app.ads.load;

import adload.AdOwner;
import ads.events.AdError;

public abstract class AdLoadListener extends AdOwner {
    public abstract void onConnected(Object ad);

    public abstract void onDisconnected(AdError adError);
}
