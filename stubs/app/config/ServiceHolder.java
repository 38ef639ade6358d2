// Stand-in for GMS measurement's SDK client: queues tasks for the measurement service. No phone
// here has that service, so service stays null, each task fails and its callback gets null.
package app.config;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ServiceHolder {
    public final Object clock = new Object();
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public volatile boolean failed;
    public MeasurementService service;

    public void reportError(Exception e, boolean fatal, boolean retriable) {
        failed |= fatal;
        Log.w("FA", "Error with data collection", e);
    }

    public void enqueue(Runnable task) {
        executor.execute(task);
    }

    public List queryChildren(String origin, String expression) {
        return new ArrayList();
    }

    public long timestamp() {
        return System.currentTimeMillis();
    }

    public Map queryItems(String origin, String expression, boolean includeInternal) {
        return new HashMap();
    }

    /** The most user properties the origin may set: the service's answer, else its usual 25. */
    public int indexOf(String origin) {
        ResultCallback callback = new ResultCallback();
        enqueue(new ActivityCallbackTask(this, origin, callback, 0));
        Integer max = (Integer) ResultCallback.cast(callback.await(10000L), Integer.class);
        return max == null ? 25 : max;
    }
}
