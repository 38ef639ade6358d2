/*
 * Process-wide supplier whose single INSTANCE returns the State held by a Lazy built from a
 * StateFactory.
 */
package app.config;

import suppliers.Lazy;
import suppliers.Supplier;

public final class StateSupplier implements Supplier {
    public static final StateSupplier INSTANCE = new StateSupplier();
    public final Lazy provider = new Lazy(new StateFactory());

    @Override
    public final Object get() {
        // The cast makes a value of the wrong type fail here with a ClassCastException.
        return (State) this.provider.value;
    }
}
