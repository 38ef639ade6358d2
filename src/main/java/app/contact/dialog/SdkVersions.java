/*
 * Static wrappers around framework calls that exist from API 30 (R) on, so callers must check
 * Build.VERSION first.
 */
package app.contact.dialog;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.os.Build;
import android.os.ext.SdkExtensions;
import android.view.WindowInsetsController;

import java.util.List;

public abstract class SdkVersions {

    public static int getSdkExtensionVersion30() {
        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R);
    }

    public static int getSdkExtensionVersion31() {
        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.S);
    }

    public static int getSdkExtensionVersion33() {
        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.TIRAMISU);
    }

    public static int getAdServicesExtensionVersion() {
        return SdkExtensions.getExtensionVersion(1_000_000);
    }

    public static List<ApplicationExitInfo> getProcessExitReasons(ActivityManager activityManager) {
        // A null package selects the caller's own; pid 0 and a maximum of 0 mean all recorded
        // processes, with no limit on count.
        return activityManager.getHistoricalProcessExitReasons(null, 0, 0);
    }

    public static void setTransientSystemBars(WindowInsetsController windowInsetsController) {
        // Bars the app has hidden come back on a swipe and then hide again on their own.
        windowInsetsController.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }
}
