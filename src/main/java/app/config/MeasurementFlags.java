/*
 * Defines measurement flags under a content URI for one authority when the class loads. Only the
 * campaign flag's handle is kept, in LAST_DEEP_LINK_REFERRER_CAMPAIGN.
 */
package app.config;

import android.net.Uri;

public final class MeasurementFlags implements ConfigMarker {
    public static final Flag LAST_DEEP_LINK_REFERRER_CAMPAIGN;

    static {
        Uri uri = AuthorityUri.contentUri("com.google.android.gms.measurement");
        FlagBuilder builder = new FlagBuilder(null, uri, "", "", true, false, true, false, null);
        builder.defineBoolean("measurement.sdk.collection.enable_extend_user_property_size", true);
        builder.defineBoolean("measurement.sdk.collection.last_deep_link_referrer2", true);
        LAST_DEEP_LINK_REFERRER_CAMPAIGN = builder.defineBoolean("measurement.sdk.collection.last_deep_link_referrer_campaign2", false);
        // defineLong takes its default before the name, the reverse of defineBoolean's argument
        // order.
        builder.defineLong(0L, "measurement.id.sdk.collection.last_deep_link_referrer2");
    }
}
