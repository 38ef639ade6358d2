/*
 * Declares one boolean flag, default true, built once in the static initializer against a content
 * URI for a fixed authority.
 */
package app.config;

import android.net.Uri;

public final class FlagDefaults implements FlagSource {
    public static final Flag CONFIG;

    static {
        Uri authorityUri = AuthorityUri.contentUri("com.google.android.gms.measurement");
        CONFIG = new FlagBuilder(null, authorityUri, "", "", true, false, true, false, null).createFlag("measurement.fix_origin_in_upload_utils.service", true);
    }
}
