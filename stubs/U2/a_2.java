// Stand-in for AdMob's AppOpenAd.AppOpenAdLoadCallback: j gets the load error, k the loaded ad.
package U2;

import adload.AdOwner;
import ads.events.AdError;

public abstract class a_2 extends AdOwner {
    public abstract void j(AdError adError);

    public abstract void k(Object ad);
}
