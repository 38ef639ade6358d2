// Stand-in for GMS measurement's result receiver: one result, awaited with a timeout.
package app.config;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class ResultCallback {
    private final CountDownLatch done = new CountDownLatch(1);
    private volatile Object result;

    public void onResult(Object result) {
        this.result = result;
        done.countDown();
    }

    /** The result, or null when none came within the timeout. */
    public Object await(long timeoutMillis) {
        try {
            done.await(timeoutMillis, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            return null;
        }
        return result;
    }

    public static Object cast(Object value, Class<?> type) {
        return type.isInstance(value) ? value : null;
    }
}
