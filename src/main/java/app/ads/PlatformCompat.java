package app.ads;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

/**
 * Calls that exist only on newer Android releases; callers check the release first.
 */
public abstract class PlatformCompat {

    /**
     * API 33: the receiver hears only this app's broadcasts.
     */
    public static void registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    /**
     * API 26: the reminders' channel, "all_notifications".
     */
    public static NotificationChannel newChannel() {
        return new NotificationChannel("all_notifications", "All Notifications", NotificationManager.IMPORTANCE_HIGH);
    }

    public static void configureChannel(NotificationChannel channel) {
        channel.setDescription("Reminders");
    }
}
