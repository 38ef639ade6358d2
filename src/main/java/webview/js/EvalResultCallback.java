/*
 * Receives the result of a WebView script evaluation and passes it, with the stored view,
 * processor and state, to a static K_2 method.
 */
package webview.js;

import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.microsoft.clarity.g.K_2;
import com.microsoft.clarity.g.y_2;

public final class EvalResultCallback implements ValueCallback {
    public final WebView webView;

    public EvalResultCallback(K_2 processor, y_2 state, WebView webView) {
        this.webView = webView;
        this.processor = processor;
        this.state = state;
    }

    @Override
    public final void onReceiveValue(Object obj) {
        y_2 state = this.state;
        // The cast assumes the delivered value is a String, and a null passes through unchanged.
        String str = (String) obj;
        K_2.a(this.webView, processor, state, str);
    }
    public final K_2 processor;
    public final y_2 state;
}
