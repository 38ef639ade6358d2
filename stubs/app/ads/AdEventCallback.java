// Stand-in for the ads SDK's shrunk event callback of an ad web view: holds its binder.
package app.ads;

public final class AdEventCallback {
    public final ViewBinder binder;

    public AdEventCallback(ViewBinder binder) {
        this.binder = binder;
    }
}
