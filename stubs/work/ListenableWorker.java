// Stand-in for WorkManager's ListenableWorker (WorkManager is not served): the work it does starts
// with startWork(), whose future gives the result.
package work;

import com.google.common.util.concurrent.ListenableFuture;

public abstract class ListenableWorker {
    public abstract ListenableFuture startWork();
}
