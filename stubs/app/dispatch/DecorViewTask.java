// Stand-in for androidx.activity's report-fully-drawn executor (internal there): the activity it
// watches and the action waiting for the next frame, run once that frame is drawn.
package app.dispatch;

import android.app.Activity;
import android.view.ViewTreeObserver;

public final class DecorViewTask implements Runnable, ViewTreeObserver.OnDrawListener {
    public Activity activity;
    public Runnable pendingAction;

    @Override
    public void onDraw() {
        if (activity != null) {
            activity.getWindow().getDecorView().post(this);
        }
    }

    @Override
    public void run() {
        Runnable action = pendingAction;
        if (action != null) {
            pendingAction = null;
            action.run();
        }
    }
}
