// Stand-in for GMS phenotype's content URI for a flag package.
package app.config;

import android.net.Uri;

public final class AuthorityUri {
    public static Uri contentUri(String packageName) {
        return Uri.parse("content://com.google.android.gms.phenotype/" + Uri.encode(packageName));
    }
}
