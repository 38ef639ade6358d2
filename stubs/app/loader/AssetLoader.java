// Stand-in for Glide's AssetUriLoader: the asset manager and the factory of its fetchers.
package app.loader;

import android.content.res.AssetManager;

public class AssetLoader extends ResourceLoader {
    public final AssetManager assetManager;
    public final AssetFetcherFactory factory;

    public AssetLoader(AssetManager assetManager, AssetFetcherFactory factory) {
        this.assetManager = assetManager;
        this.factory = factory;
    }
}
