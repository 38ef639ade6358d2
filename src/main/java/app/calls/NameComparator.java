/*
 * Orders ReminderItem objects by title, ignoring case. Direction 0 gives ascending order, and any
 * other value gives descending order by swapping the operands. A null title throws.
 */
package app.calls;

import contactbook.ui.ReminderItem;

public final class NameComparator implements java.util.Comparator<ReminderItem> {
        public final int direction;
        public NameComparator(int direction) {
            this.direction = direction;
        }
        @Override
        public int compare(ReminderItem a, ReminderItem b) {
            switch (direction) {
                case 0:
                    return a.title.compareToIgnoreCase(b.title);
                default:
                    return b.title.compareToIgnoreCase(a.title);

            }
        }
    }
