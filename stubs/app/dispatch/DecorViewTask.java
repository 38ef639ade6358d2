// Stand-in for androidx.activity's report-fully-drawn executor (internal there): the activity it
// watches and the action waiting for the next frame.
package app.dispatch;

import android.app.Activity;

public final class DecorViewTask {
    public Activity activity;
    public Runnable pendingAction;
}
