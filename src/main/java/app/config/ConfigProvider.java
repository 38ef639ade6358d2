/*
 * Shared Supplier whose get returns the ConfigData held in the value field of a Lazy built around
 * a DefaultConfigData.
 */
package app.config;

import suppliers.Lazy;
import suppliers.Supplier;

public final class ConfigProvider implements Supplier {
    public static final ConfigProvider INSTANCE = new ConfigProvider();
    public final Lazy provider = new Lazy(new DefaultConfigData());

    @Override
    public final Object get() {
        return (ConfigData) this.provider.value;
    }
}
