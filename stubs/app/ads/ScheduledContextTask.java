// Stand-in for the ads SDK's shrunk task that runs with a context on a scheduler: holds both.
package app.ads;

import android.content.Context;
import java.util.concurrent.ScheduledExecutorService;

public final class ScheduledContextTask {
    public final Context context;
    public final ScheduledExecutorService scheduler;
    public final int kind;

    public ScheduledContextTask(Context context, ScheduledExecutorService scheduler, int kind) {
        this.context = context;
        this.scheduler = scheduler;
        this.kind = kind;
    }
}
