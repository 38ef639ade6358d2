// Stand-in for the ads SDK's shrunk int-selector task (kind 5: reads the visibility signal).
// Without the ads SDK the task fails.
package app.ads;

import android.content.Context;
import java.util.concurrent.Callable;

public final class DispatchingCallable implements Callable {
    public final VisibilityModule module;
    public final int kind;
    public final Context context;

    public DispatchingCallable(VisibilityModule module, int kind, Context context) {
        this.module = module;
        this.kind = kind;
        this.context = context;
    }

    @Override
    public Object call() {
        throw new IllegalStateException("no ads SDK");
    }
}
