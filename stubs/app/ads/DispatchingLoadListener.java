// Stand-in for the ads SDK's shrunk int-selector page-load listener: holds the kind and the result
// it completes.
package app.ads;

public final class DispatchingLoadListener {
    public final int kind;
    public final PendingValue result;

    public DispatchingLoadListener(int kind, PendingValue result) {
        this.kind = kind;
        this.result = result;
    }
}
