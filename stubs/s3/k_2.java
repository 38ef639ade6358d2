// Stand-in for Play Core's task-completion hook: drops a finished task source from the service
// manager's pending set.
package s3;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import u4.i_2;

public final class k_2 implements OnCompleteListener {
    public final i_2 a;
    public final TaskCompletionSource b;
    public final int c;

    public k_2(i_2 manager, TaskCompletionSource source, int kind) {
        this.a = manager;
        this.b = source;
        this.c = kind;
    }

    @Override
    public final void onComplete(Task task) {
        synchronized (a.f) {
            a.e.remove(b);
        }
    }
}
