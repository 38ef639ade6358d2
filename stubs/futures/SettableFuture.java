// Stand-in for WorkManager's SettableFuture (WorkManager is not served): a value set once (value),
// directly or from another future when that one completes.
package futures;

import com.google.common.util.concurrent.ListenableFuture;

public final class SettableFuture {
    public volatile Object value;

    public synchronized boolean set(Object result) {
        if (value != null) {
            return false;
        }
        value = result;
        return true;
    }

    public boolean setFuture(final ListenableFuture future) {
        if (value != null) {
            return false;
        }
        future.addListener(new Runnable() {
            @Override
            public void run() {
                try {
                    set(future.get());
                } catch (Exception e) {
                    set(new FailureState(e));
                }
            }
        }, Runnable::run);
        return true;
    }
}
