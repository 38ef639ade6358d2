// Stand-in for a Firebase event-source executor (internal there): post(...) runs the task on its
// executor, by default in place.
package events;

import java.util.concurrent.Executor;

public final class EventSource {
    public Executor executor = Runnable::run;

    public void post(Runnable task) {
        executor.execute(task);
    }
}
