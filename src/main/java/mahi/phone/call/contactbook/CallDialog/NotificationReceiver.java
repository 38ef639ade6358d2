/*
 * Turns a broadcast into a posted notification. The title, body and channel id come from the
 * intent's extras, and tapping the notification opens Con_MainActivity. Afterwards a
 * NOTIFICATION_TRIGGERED broadcast carries the notificationPosition extra on, so a list elsewhere
 * in the app can update.
 */
package mahi.phone.call.contactbook.CallDialog;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import mahi.phone.call.contactbook.Activity.Con_MainActivity;

public class NotificationReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        String title = intent.getStringExtra("title");
        String body = intent.getStringExtra("content");
        String channelId = intent.getStringExtra("channelId");
        // -1 is what gets passed on when the sender set no position.
        int position = intent.getIntExtra("notificationPosition", -1);

        // Intent to open the MainActivity when the notification is clicked
        Intent intent1 = new Intent(context, Con_MainActivity.class);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its extras
        // each time; FLAG_IMMUTABLE is required for PendingIntents on recent Android versions.
        PendingIntent pendingIntent1 = PendingIntent.getActivity(
                context, 0, intent1,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );

        // Build the notification
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
        builder.setSmallIcon(2131165640);
        builder.setContentTitle(title);
        builder.setContentText(body);
        // 2 is NotificationCompat.PRIORITY_MAX; on Android versions with notification channels,
        // importance comes from the channel instead.
        builder.setPriority(2);
        builder.setContentIntent(pendingIntent1);
        // Auto cancel
        builder.setAutoCancel(true);

        // Post the notification
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The fixed id 1 means each new notification replaces the previous one instead of stacking
        // beside it.
        manager.notify(1, builder.build());

        // Let the app know which notification was posted, so it can update the list
        Intent updateListIntent = new Intent("mahi.phone.call.contactbook.NOTIFICATION_TRIGGERED");
        updateListIntent.putExtra("notificationPosition", position);
        context.sendBroadcast(updateListIntent);
    }
}
