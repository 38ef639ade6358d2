// Stand-in for Firebase's in-app-messaging analytics connector registration: the SDK, the listener
// and the event names it listens for. Also the call context the measurement script engine passes
// along.
package app.model2;

import java.util.HashSet;
import java.util.Set;

import app.actions.AppContext;
import app.config.AppListener;

public class CallContext {
    public final AppContext sdk;
    public final Object listener;
    public final Set<String> members = new HashSet<>();

    public CallContext(AppContext sdk, AppListener listener) {
        this.sdk = sdk;
        this.listener = listener;
    }
}
