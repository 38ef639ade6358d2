// Stand-in for the ads SDK's shrunk web view task: holds its context, configuration and executor.
package app.ads;

import android.content.Context;

public final class WebViewTask {
    public final Context context;
    public final WebViewConfig config;
    public final BackgroundExecutor executor;
    public final int kind;

    public WebViewTask(Context context, WebViewConfig config, BackgroundExecutor executor, int kind) {
        this.context = context;
        this.config = config;
        this.executor = executor;
        this.kind = kind;
    }
}
