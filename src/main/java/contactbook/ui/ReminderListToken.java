package contactbook.ui;

import java.util.List;

/**
 * Subclassing with a concrete type argument keeps List<ReminderItem> in the generic superclass,
 * which erasure would otherwise lose. ReminderFragment reads the Type from b.
 */
class ReminderListToken extends u5.a_2<List<ReminderItem>> {
   public ReminderListToken() {}
}
