// Stand-in for Play Core's shared holder of the in-app update component (a) and its helper for an
// already completed task (q).
package q4;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import P4.c_2;

public final class b_2 {
    public static c_2 a;

    public static Task q(Object result) {
        return Tasks.forResult(result);
    }
}
