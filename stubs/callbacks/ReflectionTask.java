// Stand-in for AndroidX core's ActivityRecreator helper runnables (internal there): kind 2 marks the
// recreate as started on the callback, kind 3 unregisters the callback from the application.
package callbacks;

import android.app.Application;

import compat.ActivityCallback;

public final class ReflectionTask implements Runnable {
    public final Object a;
    public final Object b;
    public final int kind;

    public ReflectionTask(Object a, Object b, int kind) {
        this.a = a;
        this.b = b;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 2) {
            ((ActivityCallback) a).token = b;
        } else {
            ((Application) a).unregisterActivityLifecycleCallbacks((ActivityCallback) b);
        }
    }
}
