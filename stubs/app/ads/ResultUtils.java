// Stand-in for the ads SDK's shrunk future helpers: a timeout, and a fallback for a failure.
package app.ads;

import async.PendingResult;
import java.util.concurrent.CompletionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ResultUtils {
    public static PendingResult withTimeout(PendingResult input, long time, TimeUnit unit, ScheduledExecutorService scheduler) {
        PendingResult result = new PendingResult();
        input.whenComplete((value, error) -> {
            if (error == null) {
                result.complete(value);
            } else {
                result.completeExceptionally(error);
            }
        });
        // On timeout the input keeps running here, unlike Guava's withTimeout, which also cancels
        // it.
        scheduler.schedule(() -> result.completeExceptionally(new TimeoutException()), time, unit);
        return result;
    }

    public static CatchingResult catching(PendingResult input, Class type, DispatchingFunction fallback, ExecutorHandle executor) {
        CatchingResult result = new CatchingResult();
        input.whenComplete((value, error) -> {
            Throwable cause = error instanceof CompletionException ? error.getCause() : error;
            if (error == null) {
                result.complete(value);
            } else if (type.isInstance(cause)) {
                executor.execute(() -> result.complete(fallback.apply(cause)));
            } else {
                result.completeExceptionally(cause);
            }
        });
        return result;
    }
}
