// Stand-in for Glide's asset path fetcher: the asset manager, the path and the kind of stream.
package app.fetch;

import android.content.res.AssetManager;

public class AssetFetcher extends ResourceFetcher {
    public final AssetManager assetManager;
    public final String path;
    public final int kind;

    public AssetFetcher(AssetManager assetManager, String path, int kind) {
        this.assetManager = assetManager;
        this.path = path;
        this.kind = kind;
    }
}
