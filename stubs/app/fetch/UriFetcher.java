// Stand-in for Glide's local uri fetcher: the resolver, the uri and the kind of stream.
package app.fetch;

import android.content.ContentResolver;
import android.net.Uri;

public class UriFetcher extends ResourceFetcher {
    public final ContentResolver resolver;
    public final Uri uri;
    public final int kind;

    public UriFetcher(ContentResolver resolver, Uri uri, int kind) {
        this.resolver = resolver;
        this.uri = uri;
        this.kind = kind;
    }
}
