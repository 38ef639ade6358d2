package app.model2;

import app.actions.AppContext;
import app.config.AppListener;

/** Stand-in for Firebase's Crashlytics ("clx") analytics connector registration. */
public class ClxHandler {
    public final AppContext sdk;
    public final Object listener;

    public ClxHandler(AppContext sdk, AppListener listener) {
        this.sdk = sdk;
        this.listener = listener;
    }
}
