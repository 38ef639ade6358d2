package app.config;

import app.common.ValueHolder;
import app.common.ValueSource;

public final class LegacyConfigSupplier implements ValueSource {
    public static final LegacyConfigSupplier INSTANCE = new LegacyConfigSupplier();
    public final ValueHolder lazyValue;

    public LegacyConfigSupplier() {
        MeasurementConfig config = new MeasurementConfig();
        this.lazyValue = new ValueHolder(config);
    }

    @Override
    public final Object get() {
        return (FlagProvider) this.lazyValue.value;
    }
}
