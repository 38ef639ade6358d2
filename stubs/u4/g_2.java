// Stand-in for Play Core's request runnables, answering as the Play Store service does: kind 0 is
// the connected service running the request it was handed (c); the review request (kind 2) gets a
// ReviewInfo whose flow starts no dialog, as Play gives when it shows none.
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
        if (d == 0) {
            ((Runnable) c).run();
        } else {
            b.trySetResult(new t4.c_2(null, true));
        }
    }
}
