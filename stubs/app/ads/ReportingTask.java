// Stand-in for the ads SDK's shrunk reporting task: holds its service, clock and executor.
package app.ads;

import core.CoreService;
import timing.Clock;

public final class ReportingTask {
    public final CoreService service;
    public final Clock clock;
    public final BackgroundExecutor executor;

    public ReportingTask(CoreService service, Clock clock, BackgroundExecutor executor) {
        this.service = service;
        this.clock = clock;
        this.executor = executor;
    }
}
