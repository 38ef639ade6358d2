// Stand-in for the ads SDK's shrunk named network tracker: holds the name and the tracker.
package app.ads;

public final class NamedTracker {
    public final String name;
    public final NetworkTracker tracker;

    public NamedTracker(String name, NetworkTracker tracker) {
        this.name = name;
        this.tracker = tracker;
    }
}
