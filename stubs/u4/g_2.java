// Stand-in for Play Core's request runnables: with no Play Store service to bind, a request fails
// its task source.
package u4;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class g_2 implements Runnable {
    public final Object a;
    public final TaskCompletionSource b;
    public final Object c;
    public final int d;

    public g_2(Object owner, TaskCompletionSource source, Object next, int kind) {
        this.a = owner;
        this.b = source;
        this.c = next;
        this.d = kind;
    }

    @Override
    public final void run() {
        b.trySetException(new IllegalStateException("Play Store service not available"));
    }
}
