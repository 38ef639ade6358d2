/*
 * Runnable that records its creation times and runs execute unless its owner has already failed.
 * Any exception from execute is reported to the owner with the task's retriable setting. Both the
 * failure path and the error path end in onFailure, which subclasses may override.
 */
package app.config;

import android.os.RemoteException;
import android.os.SystemClock;

public abstract class TimedTask implements Runnable {
    public final ServiceHolder owner;
    public final boolean retriable;
    public final long startTimeMillis;
    public final long startElapsedMillis;

    public TimedTask(ServiceHolder owner, boolean retriable) {
        this.owner = owner;
        // getClass serves as a null check: a missing clock throws here, before any time is
        // recorded.
        owner.clock.getClass();
        this.startTimeMillis = System.currentTimeMillis();
        owner.clock.getClass();
        this.startElapsedMillis = SystemClock.elapsedRealtime();
        this.retriable = retriable;
    }

    public abstract void execute() throws RemoteException;

    public void onFailure() {
    }

    @Override
    public final void run() {
        ServiceHolder owner = this.owner;
        // Once the owner is marked failed, execute is skipped and only onFailure runs.
        if (owner.failed) {
            onFailure();
            return;
        }
        try {
            execute();
        } catch (Exception e) {
            // Only Exception is caught; an Error thrown by execute propagates out of run.
            owner.reportError(e, false, this.retriable);
            onFailure();
        }
    }
}
