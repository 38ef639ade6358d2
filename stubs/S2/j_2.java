// Stand-in for AdMob's BaseAdView (banner view). A load (a) ends in the listener's failure
// callback with a "no network" error; the view stays empty and the ad unit id stays in the app.
package S2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import adrequest.AdRequestSpec;
import ads.events.AdError;
import ads.events.AdListener;

public abstract class j_2 extends FrameLayout {
    public String adUnitId;
    public g_2 adSize;
    public AdListener adListener;

    public j_2(Context context) {
        super(context);
    }

    public final void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public final void setAdSize(g_2 adSize) {
        this.adSize = adSize;
    }

    public final void setAdListener(AdListener listener) {
        this.adListener = listener;
    }

    public final void a(AdRequestSpec request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) {
                adListener.onAdFailedToLoad(AdError.NO_NETWORK);
            }
        });
    }
}
