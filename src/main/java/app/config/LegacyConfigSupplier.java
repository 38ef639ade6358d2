/*
 * Supplies a flag provider: a shared instance wraps a new MeasurementConfig in a Lazy, and get
 * returns the Lazy's value cast to FlagProvider.
 */
package app.config;

import suppliers.Lazy;
import suppliers.Supplier;

public final class LegacyConfigSupplier implements Supplier {
    public static final LegacyConfigSupplier INSTANCE = new LegacyConfigSupplier();
    public final Lazy lazyValue;

    public LegacyConfigSupplier() {
        MeasurementConfig config = new MeasurementConfig();
        this.lazyValue = new Lazy(config);
    }

    @Override
    public final Object get() {
        // Throws ClassCastException if the Lazy's value is not a FlagProvider.
        return (FlagProvider) this.lazyValue.value;
    }
}
