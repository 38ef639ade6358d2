// Stand-in for Firebase's Crashlytics ("clx") analytics connector registration.
package app.model2;

import app.actions.AppContext;
import app.config.AppListener;

public class ClxHandler {
    public final AppContext sdk;
    public final Object listener;

    public ClxHandler(AppContext sdk, AppListener listener) {
        this.sdk = sdk;
        this.listener = listener;
    }
}
