// Stand-in for the ads SDK's shrunk provider of the app's ApplicationInfo.
package app.ads;

import android.content.pm.ApplicationInfo;

public interface AppInfoProvider {
    ApplicationInfo create();
}
