// Stand-in for Play Core's in-app review client, answering as it does on a phone with the Play
// Store: it holds a service connection (a), through which a review request gets a ReviewInfo.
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
        this.a = new i_2();
    }
}
