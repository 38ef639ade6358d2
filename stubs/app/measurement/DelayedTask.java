// Stand-in for GMS measurement's delayed runnable: runs its task once after a delay.
package app.measurement;

import android.os.Handler;
import android.os.Looper;

public class DelayedTask {
    public final Runnable task;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public DelayedTask(Runnable task) {
        this.task = task;
    }

    public void schedule(long delayMillis) {
        handler.removeCallbacks(task);
        handler.postDelayed(task, delayMillis);
    }
}
