/*
 * Search filter of SearchContactAdapter: performFiltering picks the matching subset of
 * allContacts, and publishResults hands it to the adapter with the query text and refreshes the
 * list. Android's Filter runs the first method on a worker thread and the second on the UI thread.
 */
package filter;

import android.widget.Filter;

import app.adapter.SearchContactAdapter;
import app.model.Contact;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Filters SearchContactAdapter's contacts by name or number; an empty query shows them all.
 */
public final class AdapterFilter extends Filter {
    public final SearchContactAdapter adapter;
    public final int kind;

    public AdapterFilter(SearchContactAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    protected final FilterResults performFiltering(CharSequence constraint) {
        String query = constraint == null ? "" : constraint.toString().toLowerCase(Locale.getDefault());
        ArrayList<Contact> matches = new ArrayList<>();
        for (Contact contact : this.adapter.allContacts) {
            // Names are compared lowercased and numbers as typed: "ber" matches "Anna Berg" and
            // "555" matches "5550100". A null name or number simply does not match a non-empty
            // query.
            if (query.isEmpty() || (contact.displayName != null && contact.displayName.toLowerCase(Locale.getDefault()).contains(query)) || (contact.phoneNumber != null && contact.phoneNumber.contains(query))) {
                matches.add(contact);
            }
        }
        FilterResults results = new FilterResults();
        results.values = matches;
        results.count = matches.size();
        return results;
    }

    @Override
    protected final void publishResults(CharSequence constraint, FilterResults results) {
        // The adapter keeps the constraint as typed, not lowercased.
        this.adapter.query = constraint == null ? "" : constraint.toString();
        this.adapter.filteredContacts = (ArrayList<Contact>) results.values;
        this.adapter.notifyDataSetChanged();
    }
}
