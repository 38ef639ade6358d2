// Stand-in for the ads SDK's shrunk binding of a network source to its tracker: holds both.
package app.ads;

public final class NetworkBinding {
    public final NetworkSource source;
    public final NetworkTracker tracker;

    public NetworkBinding(NetworkSource source, NetworkTracker tracker) {
        this.source = source;
        this.tracker = tracker;
    }
}
