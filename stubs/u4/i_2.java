// Stand-in for Play Core's service connection manager: pending task sources (e) under a lock (f),
// a request counter (k) and its worker handler (a()), as the review client holds it when the Play
// Store service is there.
package u4;

import android.os.Handler;
import android.os.Looper;

import c3.E_2;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public final class i_2 {
    public final E_2 b = new E_2("ServiceManager");
    public final Set e = new HashSet();
    public final Object f = new Object();
    public final AtomicInteger k = new AtomicInteger();

    public final Handler a() {
        return new Handler(Looper.getMainLooper());
    }
}
