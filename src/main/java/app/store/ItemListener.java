package app.store;

import contactbook.ui.ReminderFragment;

/**
 * Row option handler; kind 17 deletes the reminder at that position from ReminderFragment's list
 * and stores the list.
 */
public final class ItemListener implements ContactStore {
    public final int kind;
    public final Object target;

    public ItemListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onItemOption(int position) {
        ReminderFragment fragment = (ReminderFragment) this.target;
        if (position < 0 || position >= fragment.notifications.size()) {
            return;
        }
        fragment.notifications.remove(position);
        fragment.adapter.notifyDataSetChanged();
        fragment.saveNotifications();
    }
}
