// Stand-in for Play Core's context module of the in-app update component.
package h2;

import android.content.Context;

public final class E_2 {
    public final Context a;

    public E_2(Context context) {
        this.a = context;
    }
}
