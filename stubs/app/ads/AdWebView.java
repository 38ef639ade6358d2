// Stand-in for the ads SDK's shrunk ad web view: its client, page loading and message handlers.
package app.ads;

import android.content.Context;
import android.webkit.WebView;

public abstract class AdWebView extends WebView {
    public AdWebView(Context context) {
        super(context);
    }

    public abstract AdWebViewClient getClient();

    public abstract void loadPage(String url, String baseUrl);

    public abstract void registerHandler(String path, DispatchingMessageHandler handler);
}
