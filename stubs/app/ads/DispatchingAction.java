// Stand-in for the ads SDK's shrunk int-selector action of an ad web view: holds the kind and its
// binder.
package app.ads;

public final class DispatchingAction {
    public final int kind;
    public final ViewBinder binder;

    public DispatchingAction(int kind, ViewBinder binder) {
        this.kind = kind;
        this.binder = binder;
    }
}
