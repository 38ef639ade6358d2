// Stand-in for the ads SDK's shrunk int-selector handler of messages from an ad web view: holds its
// binder, the kind and the view.
package app.ads;

public final class DispatchingMessageHandler {
    public final ViewBinder binder;
    public final int kind;
    public final AdWebView view;

    public DispatchingMessageHandler(ViewBinder binder, int kind, AdWebView view) {
        this.binder = binder;
        this.kind = kind;
        this.view = view;
    }
}
