/*
 * Declares one boolean flag, default false, created once at class load through a FlagBuilder bound
 * to a content-provider URI.
 */
package app.config;

import android.net.Uri;

public final class MeasurementConfig implements FlagProvider {
    public static final Flag measurementFlag;

    static {
        Uri uri = AuthorityUri.contentUri("com.google.android.gms.measurement");
        FlagBuilder flagBuilder = new FlagBuilder(null, uri, "", "", true, false, true, false, null);
        measurementFlag = flagBuilder.createFlag("measurement.persisted_config_defensive_copies", false);
    }
}
