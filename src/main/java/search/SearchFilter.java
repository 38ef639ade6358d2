/*
 * Search filter of GroupAdapter: performFiltering picks the groups from allGroups whose name
 * contains the lowercased query. publishResults stores them as shownGroups together with the query
 * text and refreshes the list. Matching runs off the UI thread and publishing runs on it.
 */
package search;

import android.widget.Filter;

import app.adapter.GroupAdapter;
import app.model.Contact;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Filters GroupAdapter's groups by name; an empty query shows them all.
 */
public final class SearchFilter extends Filter {
    public final GroupAdapter adapter;
    public final int kind;

    public SearchFilter(GroupAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    protected final FilterResults performFiltering(CharSequence constraint) {
        String query = constraint == null ? "" : constraint.toString().toLowerCase(Locale.getDefault());
        ArrayList matches = new ArrayList();
        for (Object group : this.adapter.allGroups) {
            // Groups are held as Contact objects whose group name is rawName; a null name never
            // matches a non-empty query.
            String name = ((Contact) group).rawName;
            if (query.isEmpty() || (name != null && name.toLowerCase(Locale.getDefault()).contains(query))) {
                matches.add(group);
            }
        }
        FilterResults results = new FilterResults();
        results.values = matches;
        results.count = matches.size();
        return results;
    }

    @Override
    protected final void publishResults(CharSequence constraint, FilterResults results) {
        this.adapter.filterText = constraint == null ? "" : constraint.toString();
        this.adapter.shownGroups = (ArrayList) results.values;
        this.adapter.notifyDataSetChanged();
    }
}
