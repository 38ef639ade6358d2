// Stand-in for the ads SDK's shrunk state of an ad view: the view, its media and its instream host.
package app.ads;

import android.view.View;

public abstract class AdViewState {
    public View view;

    public abstract Object getMediaContent();

    public abstract InstreamHost getInstreamHost();

    /** Shows an instream ad. */
    public interface InstreamHost {
        void setInstreamAd(InstreamAdBinder ad);
    }
}
