// Stand-in for Glide's UriLoader: the factory of its fetchers.
package app.loader;

public class SimpleLoader extends ResourceLoader {
    public final Object factory;

    public SimpleLoader(Object factory) {
        this.factory = factory;
    }
}
