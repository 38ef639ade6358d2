// Stand-in for the ads SDK's shrunk signal read from a pending result: holds the result and its
// executors.
package app.ads;

import async.PendingResult;
import java.util.concurrent.ScheduledExecutorService;

public final class ScheduledSignal implements Signal {
    public final PendingResult result;
    public final BackgroundExecutor executor;
    public final ScheduledExecutorService scheduler;
    public final int kind;

    public ScheduledSignal(PendingResult result, BackgroundExecutor executor, ScheduledExecutorService scheduler, int kind) {
        this.result = result;
        this.executor = executor;
        this.scheduler = scheduler;
        this.kind = kind;
    }
}
