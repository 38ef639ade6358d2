// Stand-in for Glide's MultiModelLoaderFactory.
package app.loader;

public class LoaderRegistry {
}
