/*
 * Captures List<ReminderItem> as a generic type so Gson restores ReminderItem elements.
 */
package contactbook.ui;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class ReminderListToken extends TypeToken<List<ReminderItem>> {
   public ReminderListToken() {}
}
