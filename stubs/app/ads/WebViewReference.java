// Stand-in for the ads SDK's shrunk weak holder of the current ad web view.
package app.ads;

import java.lang.ref.WeakReference;

public final class WebViewReference {
    public WeakReference webView;
}
