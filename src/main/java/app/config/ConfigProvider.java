package app.config;

import app.supply.InstanceSupplier;
import app.supply.ValueSupplier;

public final class ConfigProvider implements ValueSupplier {
    public static final ConfigProvider INSTANCE = new ConfigProvider();
    public final InstanceSupplier provider = new InstanceSupplier(new DefaultConfigData());

    @Override
    public final Object get() {
        return (ConfigData) this.provider.value;
    }
}
