// Stand-in for the ads SDK's shrunk bridge between an ad web view and its listeners.
package app.ads;

import java.util.concurrent.Executor;

public interface WebViewBridge {
    void addListener(Object listener, Executor executor);

    void attach(AdWebView view);
}
