// Stand-in for the ads SDK's shrunk binding of a cache source to its consumer: holds both.
package app.ads;

public final class CacheBinding {
    public final CacheSource source;
    public final DispatchingConsumer consumer;

    public CacheBinding(CacheSource source, DispatchingConsumer consumer) {
        this.source = source;
        this.consumer = consumer;
    }
}
