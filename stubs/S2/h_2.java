// Stand-in for AdMob's AdView, the banner ad view (see j_2).
package S2;

import android.content.Context;

public final class h_2 extends j_2 {
    public h_2(Context context) {
        super(context);
    }
}
