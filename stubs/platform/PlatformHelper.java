// Stand-in for the ads SDK's shrunk platform helper.
package platform;

import android.webkit.CookieManager;

public final class PlatformHelper {
    public static CookieManager getCookieManager() {
        return CookieManager.getInstance();
    }
}
