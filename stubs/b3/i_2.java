// Stand-in for the AdMob full-screen ad overlay behind the ad's close button: the activity showing
// the ad (b) and the reason it closed (w). No ad is ever shown here, so nothing builds one.
package b3;

import android.app.Activity;

public class i_2 {
    public Activity b;
    public int w;
}
