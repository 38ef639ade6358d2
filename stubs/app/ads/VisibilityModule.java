// Stand-in for the ads SDK's shrunk visibility module: its tracker, if any.
package app.ads;

public final class VisibilityModule {
    public VisibilityTracker tracker;
}
