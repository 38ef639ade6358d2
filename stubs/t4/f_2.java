// Stand-in for Play Core's in-app review client. On this phone there is no Play Store, so the
// client gets no service connection (a stays null) and every request fails.
package t4;

import android.content.Context;

import c3.E_2;
import u4.i_2;

public final class f_2 {
    public static final E_2 c = new E_2("ReviewService");
    public final i_2 a;
    public final String b;

    public f_2(Context context) {
        this.b = context.getPackageName();
        this.a = null;
    }
}
