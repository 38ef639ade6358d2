/*
 * Narrows CallLogFragment's list to the entries whose lowercased name or raw number contains the
 * query. The matches are written into the fragment's shared static list and adapter, and the empty
 * state follows the result.
 */
package deferred;

import app.calllog.CallLogEntry;
import app.calllog.CallLogFragment;

import java.util.ArrayList;
import java.util.Locale;

/**
 * A filter run a moment after the last keystroke; kind 5 narrows CallLogFragment's list to the
 * calls whose name or number contains the (lowercased) query.
 */
public final class DeferredRunnable implements Runnable {
    public final CallLogFragment fragment;
    public final ArrayList allItems;
    public final String query;
    public final int kind;

    public DeferredRunnable(CallLogFragment fragment, ArrayList allItems, String query, int kind) {
        this.fragment = fragment;
        this.allItems = allItems;
        this.query = query;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ArrayList filtered = new ArrayList();
        for (Object item : this.allItems) {
            CallLogEntry entry = (CallLogEntry) item;
            // Only the name is lowercased here, so the query must already be lowercase: "ann"
            // matches "Anna Berg" but "Ann" matches nothing. A null name or number counts as "",
            // which only an empty query matches.
            String name = entry.contactName == null ? "" : entry.contactName.toLowerCase(Locale.getDefault());
            String number = entry.phoneNumber == null ? "" : entry.phoneNumber;
            if (name.contains(this.query) || number.contains(this.query)) {
                filtered.add(entry);
            }
        }
        // The shared list is refilled in place rather than replaced, so anything holding a
        // reference to it sees the filtered entries.
        CallLogFragment.items.clear();
        CallLogFragment.items.addAll(filtered);
        if (CallLogFragment.callLogAdapter != null) {
            CallLogFragment.callLogAdapter.updateList(filtered);
        }
        CallLogFragment.setEmptyState(filtered.isEmpty());
    }
}
