// Stand-in for Play Core's ReviewManager: wraps the review client (b) and posts results on the
// main thread (c).
package s1;

import android.os.Handler;
import android.os.Looper;

public final class f_2 {
    public final Object b;
    public final Object c = new Handler(Looper.getMainLooper());

    public f_2(t4.f_2 client) {
        this.b = client;
    }
}
