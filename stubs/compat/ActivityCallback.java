// Stand-in for AndroidX core's ActivityRecreator lifecycle callback (internal there): it tracks the
// activity being recreated and the token of its recreate.
package compat;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ActivityCallback implements Application.ActivityLifecycleCallbacks {
    public Activity activity;
    public Object token;

    public ActivityCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityCreated(Activity a, Bundle b) {
    }

    @Override
    public void onActivityStarted(Activity a) {
    }

    @Override
    public void onActivityResumed(Activity a) {
    }

    @Override
    public void onActivityPaused(Activity a) {
    }

    @Override
    public void onActivityStopped(Activity a) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity a, Bundle b) {
    }

    @Override
    public void onActivityDestroyed(Activity a) {
        if (a == activity) {
            activity = null;
        }
    }
}
