package app.observer;

import android.database.ContentObserver;
import android.os.Handler;

import app.dispatch.DispatchRunnable;

/**
 * Watches the call log for the call screen (kind 5): each change posts the refresh of the last
 * call (DispatchRunnable kind 17, which reads activity) on the screen's handler.
 */
public final class ContentChangeObserver extends ContentObserver {
    public final Object activity;
    public final Handler handler;
    public final int kind;

    public ContentChangeObserver(Object activity, Handler handler, int kind) {
        super(handler);
        this.activity = activity;
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public final void onChange(boolean selfChange) {
        handler.post(new DispatchRunnable(17, this));
    }
}
