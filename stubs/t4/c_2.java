// Stand-in for Play Core's ReviewInfo implementation: the confirmation intent to launch (a) and
// whether the flow has nothing to show (b).
package t4;

import android.app.PendingIntent;

public final class c_2 extends b_2 {
    public final PendingIntent a;
    public final boolean b;

    public c_2(PendingIntent intent, boolean noUi) {
        this.a = intent;
        this.b = noUi;
    }
}
