// Stand-in for Play Core's AppUpdateInfo: the update availability (a: 1 none, 2 available,
// 3 in progress) and the flow intent for an allowed update type (a(options)).
package q4;

import android.app.PendingIntent;

public final class a_2 {
    public final int a;
    public final PendingIntent b;

    public a_2(int availability, PendingIntent immediateIntent) {
        this.a = availability;
        this.b = immediateIntent;
    }

    public final PendingIntent a(j_2 options) {
        return options.a == 1 ? b : null;
    }
}
