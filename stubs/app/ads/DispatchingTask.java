// Stand-in for the ads SDK's shrunk int-selector task (kind 3: reads the ad server's cookies).
// Without the ads SDK there is no ad server, so the task fails.
package app.ads;

import android.webkit.CookieManager;
import java.util.concurrent.Callable;

public final class DispatchingTask implements Callable {
    public final int kind;
    public final CookieManager cookieManager;

    public DispatchingTask(int kind, CookieManager cookieManager) {
        this.kind = kind;
        this.cookieManager = cookieManager;
    }

    @Override
    public Object call() {
        throw new IllegalStateException("no ads SDK");
    }
}
