// Stand-in for Glide's AssetUriLoader.AssetFetcherFactory.
package app.loader;

import android.content.res.AssetManager;
import app.fetch.AssetFetcher;

public interface AssetFetcherFactory {
    AssetFetcher assetFetcher(AssetManager assetManager, String path);
}
