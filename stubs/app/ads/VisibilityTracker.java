// Stand-in for the ads SDK's shrunk tracker of an ad view's visibility.
package app.ads;

public interface VisibilityTracker {
    void track(AdWebView view);
}
