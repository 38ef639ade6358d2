// Stand-in for the ads SDK's shrunk metrics signal, kind telling which: holds what it reads from.
package app.ads;

import timing.Clock;
import info.ClientInfo;

public final class MetricsSignal implements Signal {
    public Clock clock;
    public int kind;
    public DeviceState state;
    public BackgroundExecutor executor;
    public StorageStats stats;
    public ClientInfo info;

    public MetricsSignal(Clock clock, int kind, DeviceState state) {
        this.clock = clock;
        this.kind = kind;
        this.state = state;
    }

    public MetricsSignal(BackgroundExecutor executor, int kind, StorageStats stats) {
        this.executor = executor;
        this.kind = kind;
        this.stats = stats;
    }

    public MetricsSignal(ClientInfo info, BackgroundExecutor executor) {
        this.info = info;
        this.executor = executor;
    }
}
