// Stand-in for WorkManager's CoroutineWorker (WorkManager is not served): its result future (c) and
// the job running its work (b), cancelled when the future fails.
package androidx.work;

import java.util.concurrent.CancellationException;

import futures.SettableFuture;

public abstract class CoroutineWorker {
    public final SettableFuture c = new SettableFuture();
    public final Job b = new Job();

    public static final class Job {
        public boolean cancelled;

        public void cancel(CancellationException cause) {
            cancelled = true;
        }
    }
}
