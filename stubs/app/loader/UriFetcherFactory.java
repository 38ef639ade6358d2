// Stand-in for Glide's UriLoader.LocalUriFetcherFactory.
package app.loader;

import android.net.Uri;
import app.fetch.ResourceFetcher;

public interface UriFetcherFactory {
    ResourceFetcher fetcherFor(Uri uri);
}
