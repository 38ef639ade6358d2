package app.config;

import app.common.ValueHolder;
import app.common.ValueSource;

public final class ConfigSupplier implements ValueSource {
    public static final ConfigSupplier INSTANCE = new ConfigSupplier();
    public final ValueHolder lazyValue;

    public ConfigSupplier() {
        FlagDefaults defaults = new FlagDefaults();
        this.lazyValue = new ValueHolder(defaults);
    }

    @Override
    public final Object get() {
        return (FlagSource) this.lazyValue.value;
    }
}
