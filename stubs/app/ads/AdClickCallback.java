// Stand-in for the ads SDK's shrunk click callback of an ad web view: holds its binder.
package app.ads;

public final class AdClickCallback {
    public final ViewBinder binder;

    public AdClickCallback(ViewBinder binder) {
        this.binder = binder;
    }
}
