// Stand-in for the ads SDK's shrunk signal built from a source and the core configuration: holds
// both.
package app.ads;

import core.CoreConfig;

public final class ConfiguredSignal implements Signal {
    public final ScheduledSignalSource source;
    public final CoreConfig config;

    public ConfiguredSignal(ScheduledSignalSource source, CoreConfig config) {
        this.source = source;
        this.config = config;
    }
}
