package app.actions;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import contactbook.ui.ReminderFragment;

/**
 * Receiver of the app's own broadcasts; kind 11 hears that a reminder's notification was posted
 * and takes that reminder (by its notificationPosition) off ReminderFragment's list.
 */
public final class EventRadioHolder extends BroadcastReceiver {
    public final int kind;
    public final Object target;

    public EventRadioHolder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        ReminderFragment fragment = (ReminderFragment) this.target;
        int position = intent.getIntExtra("notificationPosition", -1);
        if (position < 0 || position >= fragment.notifications.size()) {
            return;
        }
        fragment.notifications.remove(position);
        fragment.saveNotifications();
        fragment.adapter.notifyDataSetChanged();
    }
}
