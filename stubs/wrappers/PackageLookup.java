// Stand-in for the ads SDK's shrunk package-manager wrapper.
package wrappers;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class PackageLookup {
    public final Context context;

    public PackageLookup(Context context) {
        this.context = context;
    }

    public static PackageLookup forContext(Context context) {
        return new PackageLookup(context);
    }

    public PackageInfo getInfo(int flags, String packageName) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(packageName, flags);
    }
}
