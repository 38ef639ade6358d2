/*
 * Holds a transport, a listener list and a callback queue, all set up front. Construction
 * registers an EventListener for this channel through the deferred value's whenAvailable.
 */
package app.store;

import app.callbacks.BundleCallback;
import app.inject.DeferredValue;
import app.measurement.TaggedCallback;
import app.provider.OnceProvider;
import app.transport.DefaultTransport;
import app.transport.Transport;

import java.util.ArrayList;

public final class EventChannel {
    public volatile Transport transport = new DefaultTransport();
    public final ArrayList listeners = new ArrayList();
    public volatile BundleCallback queue = new TaggedCallback(2);

    public EventChannel(DeferredValue deferred) {
        EventListener listener = new EventListener(this);
        // The deferred value must be a OnceProvider, or this cast throws ClassCastException.
        OnceProvider onceProvider = (OnceProvider) deferred;
        onceProvider.whenAvailable(listener);
    }
}
