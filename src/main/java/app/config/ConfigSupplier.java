/*
 * Supplies a flag source: a shared instance wraps a new FlagDefaults in a Lazy, and get returns
 * the Lazy's value cast to FlagSource.
 */
package app.config;

import suppliers.Lazy;
import suppliers.Supplier;

public final class ConfigSupplier implements Supplier {
    public static final ConfigSupplier INSTANCE = new ConfigSupplier();
    public final Lazy lazyValue;

    public ConfigSupplier() {
        FlagDefaults defaults = new FlagDefaults();
        this.lazyValue = new Lazy(defaults);
    }

    @Override
    public final Object get() {
        // Throws ClassCastException if the Lazy holds something that is not a FlagSource.
        return (FlagSource) this.lazyValue.value;
    }
}
