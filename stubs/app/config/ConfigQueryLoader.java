// Stand-in for a configuration content loader: the provider uri and the columns it reads.
package app.config;

import android.content.ContentResolver;
import android.net.Uri;

public class ConfigQueryLoader {
    public static final String[] PROJECTION = {"key", "value"};
    public ContentResolver resolver;
    public Uri uri;
}
