// Stand-in for AdMob's full-screen ad overlay: the activity it is shown in (b) and the reason it
// was closed (w, 2 for the close button). No ad is ever shown here, so none is made.
package b3;

import android.app.Activity;

public final class i_2 {
    public final Activity b;
    public int w;

    public i_2(Activity activity) {
        this.b = activity;
    }
}
