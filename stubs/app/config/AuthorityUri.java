package app.config;

import android.net.Uri;

/** Stand-in for GMS phenotype's content URI for a flag package. */
public final class AuthorityUri {
    public static Uri contentUri(String packageName) {
        return Uri.parse("content://com.google.android.gms.phenotype/" + Uri.encode(packageName));
    }
}
