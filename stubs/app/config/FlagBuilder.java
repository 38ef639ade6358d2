// Stand-in for GMS phenotype's flag factory: prefixes the names and makes the flags.
package app.config;

import android.net.Uri;

public class FlagBuilder {
    public final String sharedPrefsName;
    public final Uri contentUri;
    public final String gservicesPrefix;
    public final String phenotypePrefix;

    public FlagBuilder(String sharedPrefsName, Uri contentUri, String gservicesPrefix, String phenotypePrefix, boolean skipGservices, boolean preferGservices, boolean disableBypassPhenotypeForDebug, boolean autoSubpackage, Object transformer) {
        this.sharedPrefsName = sharedPrefsName;
        this.contentUri = contentUri;
        this.gservicesPrefix = gservicesPrefix;
        this.phenotypePrefix = phenotypePrefix;
    }

    /**
     * Flags get only the phenotype-prefixed name here, while the GMS factory also uses
     * gservicesPrefix and the dropped constructor flags when reading values.
     */
    public Flag createFlag(String name, boolean defaultValue) {
        return new Flag(phenotypePrefix + name, defaultValue);
    }

    public Flag defineBoolean(String name, boolean defaultValue) {
        return new Flag(phenotypePrefix + name, defaultValue);
    }

    public Flag defineLong(long defaultValue, String name) {
        return new Flag(phenotypePrefix + name, defaultValue);
    }
}
