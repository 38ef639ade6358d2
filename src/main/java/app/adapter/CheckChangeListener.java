/*
 * Keeps a SelectableAdapter's selectedItems list in step with one row's check box. On each change
 * it writes the new state into the contact's selected flag, appends the contact when checked, and
 * when unchecked removes the first entry whose contactId matches.
 */
package app.adapter;

import android.util.Log;
import android.widget.CompoundButton;

import app.model.Contact;

import java.util.ArrayList;

public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final SelectableAdapter adapter;
    public final Contact item;

    public CheckChangeListener(SelectableAdapter adapter, Contact item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Contact item = this.item;
        item.selected = isChecked;
        SelectableAdapter adapter2 = this.adapter;
        if (isChecked) {
            adapter2.selectedItems.add(item);
        } else {
            int i = 0;
            while (true) {
                ArrayList<Contact> it = adapter2.selectedItems;
                if (i < adapter2.selectedItems.size()) {
                    if (item.contactId.equals(it.get(i).contactId)) {
                        // Only the first match is removed; the return then skips the log line, so
                        // only checks and unchecks that found no match are logged.
                        adapter2.selectedItems.remove(i);
                        return;
                    }
                    i++;
                } else {
                    break;
                }
            }
        }
        Log.e("selectedarrylist", "" + adapter2.selectedItems.size());
    }
}
