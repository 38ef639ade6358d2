// Stand-in for the ads SDK's shrunk executor that hands back a pending result for each task.
package app.ads;

import async.PendingResult;
import java.util.concurrent.Callable;

public abstract class TaskExecutor implements ExecutorHandle {
    public final PendingResult submit(Callable task) {
        PendingResult result = new PendingResult();
        execute(() -> {
            try {
                result.complete(task.call());
            } catch (Throwable e) {
                result.completeExceptionally(e);
            }
        });
        return result;
    }
}
