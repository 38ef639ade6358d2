package mahi.phone.call.contactbook;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatDelegate;

import app.model2.TypedHolder;

/**
 * The application: applies the stored dark mode, keeps the activity in front and the app-wide flags
 * of the ad and call screens.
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
        // The dark mode stored in the settings (light 1, dark 2, system -1, as ThemeChoiceListener
        // applies it); nothing stored shows as Light there.
        String darkMode = ((SharedPreferences) new TypedHolder(this, 27).primary).getString("dark_mode", "Light");
        if (darkMode.equals(getString(R.string.light_mode))) {
            AppCompatDelegate.setDefaultNightMode(1);
        } else if (darkMode.equals(getString(R.string.dark_mode))) {
            AppCompatDelegate.setDefaultNightMode(2);
        } else if (darkMode.equals(getString(R.string.system_default))) {
            AppCompatDelegate.setDefaultNightMode(-1);
        }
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
