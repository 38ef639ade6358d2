/*
 * Forwards analytics events to an AppListener, with kind choosing the filter and the message code.
 * Kind 0 forwards only names found in the CallContext's members set, putting the name under
 * "events" with code 2, normalized by AdUtils when that returns non-null. Any other kind drops
 * events that have a null origin or a name in ComponentKeys.keys, and sends the name, timestamp
 * and params with code 3.
 */
package app.analytics;

import app.ads.AdUtils;

import app.config.AppListener;

import app.keys.KeyHolder;

import app.model2.CallContext;
import app.model2.ClxHandler;

import app.text.EventCallback;
import app.text.TextOptions;

import android.os.Bundle;

import java.util.Set;

public final class EventForwarder implements EventCallback {
    public final int kind;
    public final Object target;

    public EventForwarder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // app.text.EventCallback
    public final void onEvent(long timestampMillis, Bundle params, String origin, String name) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                CallContext callContext = (CallContext) obj;
                if (((Set) callContext.members).contains(name)) {
                    Bundle eventBundle = new Bundle();
                    KeyHolder keys = ComponentKeys.keys;
                    String normalize = AdUtils.normalize(name, TextOptions.separators, TextOptions.patterns);
                    // A null from normalize keeps the original name.
                    if (normalize != null) {
                        name = normalize;
                    }
                    eventBundle.putString("events", name);
                    ((AppListener) callContext.listener).send(2, eventBundle);
                    return;
                }
                return;
            default:
                if (origin == null || ComponentKeys.keys.contains(name)) {
                    return;
                }
                Bundle bundle2 = new Bundle();
                bundle2.putString("name", name);
                bundle2.putLong("timestampInMillis", timestampMillis);
                // params is nested as its own bundle, not merged into the top level.
                bundle2.putBundle("params", params);
                ((AppListener) ((ClxHandler) obj).listener).send(3, bundle2);
                return;
        }
    }
}
