// Stand-in for the ads SDK's shrunk signal read from a context, kind telling which: holds the
// context, its executor and the kind.
package app.ads;

import android.content.Context;

public final class ContextSignal implements Signal {
    public BackgroundExecutor executor;
    public Context context;
    public int kind;

    public ContextSignal(BackgroundExecutor executor, Context context, int kind) {
        this.executor = executor;
        this.context = context;
        this.kind = kind;
    }

    public ContextSignal(Context context, BackgroundExecutor executor, int kind) {
        this.context = context;
        this.executor = executor;
        this.kind = kind;
    }
}
