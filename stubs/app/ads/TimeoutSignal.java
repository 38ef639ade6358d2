// Stand-in for the ads SDK's shrunk signal bounded by a timeout in milliseconds: holds the signal,
// the timeout and the scheduler.
package app.ads;

import java.util.concurrent.ScheduledExecutorService;

public final class TimeoutSignal implements Signal {
    public final Signal signal;
    public final long timeout;
    public final ScheduledExecutorService scheduler;

    public TimeoutSignal(Signal signal, long timeout, ScheduledExecutorService scheduler) {
        this.signal = signal;
        this.timeout = timeout;
        this.scheduler = scheduler;
    }
}
