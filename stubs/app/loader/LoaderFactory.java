// Stand-in for Glide's ModelLoaderFactory.
package app.loader;

public interface LoaderFactory {
    ResourceLoader build(LoaderRegistry registry);
}
