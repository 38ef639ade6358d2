/*
 * Receives binder transactions for an event-handler interface and passes them to a wrapped
 * callback. Code 1 carries an event that is unpacked and sent through onEvent, code 2 asks for the
 * handler's identity hash, and any other code returns false to mark it unhandled.
 */
package app.config;

import android.os.Bundle;
import android.os.Parcel;

import app.analytics.EventForwarder;
import app.text.EventCallback;

public final class EventHandlerStub extends AddressDetailHolder implements EventHandler {
    public final EventCallback handler;

    public EventHandlerStub(EventForwarder handler) {
        // The interface descriptor string is handed to the superclass.
        super("com.google.android.gms.measurement.api.internal.IEventHandlerProxy");
        this.handler = handler;
    }

    @Override
    public final boolean dispatchTransaction(int action, Parcel in, Parcel out) {
        if (action != 1) {
            if (action != 2) {
                return false;
            }
            // Identity hash rather than hashCode, so the answer depends on the handler object
            // itself and matches identityHash.
            int identityHashCode = System.identityHashCode(this.handler);
            out.writeNoException();
            out.writeInt(identityHashCode);
            return true;
        }
        // Parcel reads are positional, so the two strings, the Bundle and the long must be read in
        // the order the sender wrote them; checkDataConsumed runs before the event is delivered.
        String str = in.readString();
        String str2 = in.readString();
        Bundle bundle = (Bundle) DialogActionListener.readTypedObject(in, Bundle.CREATOR);
        long longValue = in.readLong();
        DialogActionListener.checkDataConsumed(in);
        onEvent(longValue, bundle, str, str2);
        out.writeNoException();
        return true;
    }

    @Override
    public final int identityHash() {
        return System.identityHashCode(this.handler);
    }

    @Override
    public final void onEvent(long longValue, Bundle bundle, String str, String str2) {
        this.handler.onEvent(longValue, bundle, str, str2);
    }
}
