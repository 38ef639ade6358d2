// Stand-in for the ads SDK's shrunk int-selector view callback: holds the view and the kind.
package app.ads;

public final class DispatchingViewCallback {
    public final AdWebView view;
    public final int kind;

    public DispatchingViewCallback(AdWebView view, int kind) {
        this.view = view;
        this.kind = kind;
    }
}
