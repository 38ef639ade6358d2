// Stand-in for the ads SDK's shrunk int-selector handler of an ad web view: holds the kind and its
// binder.
package app.ads;

public final class DispatchingHandler {
    public final int kind;
    public final ViewBinder binder;

    public DispatchingHandler(int kind, ViewBinder binder) {
        this.kind = kind;
        this.binder = binder;
    }
}
