/*
 * Process-wide supplier whose single INSTANCE returns the Observer2 held by a Lazy built from an
 * ObserverFactory.
 */
package app.config;

import suppliers.Lazy;
import suppliers.Supplier;

public final class ObserverSupplier implements Supplier {
    public static final ObserverSupplier INSTANCE = new ObserverSupplier();
    public final Lazy provider = new Lazy(new ObserverFactory());

    @Override
    public final Object get() {
        // The cast makes a value of the wrong type fail here with a ClassCastException.
        return (Observer2) this.provider.value;
    }

    public static void requireInstance() {
        // Throws a NullPointerException when no instance is available
        ((Observer2) INSTANCE.get()).getClass();
    }
}
