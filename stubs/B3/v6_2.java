// Stand-in for AdMob's AppOpenAd. No app-open ad ever loads here; showing one (b) shows nothing
// and reports the failed show to its callback (b.a).
package B3;

import android.app.Activity;

import ads.AdCallback;

public final class v6_2 {
    public final Callbacks b = new Callbacks();

    public final void b(Activity activity) {
        if (b.a != null) {
            b.a.onAdFailedToShow();
        }
    }

    /** The ad's full-screen content callback. */
    public static final class Callbacks {
        public AdCallback a;
    }
}
