package mahi.phone.call.contactbook;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * The application: keeps the activity in front and the app-wide flags of the ad and call screens.
 */
public class ContactApplication extends Application implements Application.ActivityLifecycleCallbacks {
    public static Activity currentActivity;
    public static boolean adDismissed;
    public static boolean callDialogClosed;
    public static boolean callInProgress;

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
