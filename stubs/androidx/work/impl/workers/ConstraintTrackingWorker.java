// Stand-in for WorkManager's ConstraintTrackingWorker (WorkManager is not served): a worker that
// runs the worker named in its input once that worker's constraints are met.
package androidx.work.impl.workers;

import android.content.Context;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import futures.SettableFuture;
import work.ListenableWorker;

public class ConstraintTrackingWorker extends ListenableWorker {
    public final Context context;
    public final Object b;
    public final Object c = new Object();
    public volatile boolean d;
    public final SettableFuture future = new SettableFuture();
    public ListenableWorker delegate;
    private final UUID id = UUID.randomUUID();
    private final Data inputData = new Data();
    private final Executor backgroundExecutor = Executors.newSingleThreadExecutor();

    public ConstraintTrackingWorker(Context context, Object parameters) {
        this.context = context;
        this.b = parameters;
    }

    public Context getApplicationContext() {
        return context.getApplicationContext();
    }

    public Data getInputData() {
        return inputData;
    }

    public UUID getId() {
        return id;
    }

    public Executor getBackgroundExecutor() {
        return backgroundExecutor;
    }

    /**
     * Here each call gives a new factory that builds through a (Context, Object) constructor and
     * returns null on failure, unlike WorkManager's, which comes from the worker's parameters.
     */
    public WorkerFactory getWorkerFactory() {
        return new WorkerFactory();
    }

    /**
     * Always throws in this stub, unlike WorkManager's worker, which starts tracking on its
     * background executor and returns its future.
     */
    @Override
    public ListenableFuture startWork() {
        throw new UnsupportedOperationException("WorkManager is not available");
    }

    public static final class Data {
        public final Map<String, String> values = new HashMap<>();

        public String getString(String key) {
            return values.get(key);
        }
    }

    public static final class WorkerFactory {
        public ListenableWorker createWorker(Context context, String className, Object parameters) {
            try {
                return (ListenableWorker) Class.forName(className).getDeclaredConstructor(Context.class, Object.class).newInstance(context, parameters);
            } catch (ReflectiveOperationException | ClassCastException e) {
                return null;
            }
        }
    }
}
