package app.search;

import androidx.appcompat.widget.SearchView;

import mahi.phone.call.contactbook.Activity.Con_GroupsActivity;

/**
 * Query listener of the groups screen's search (kind 8): every change of the text filters the
 * group list by name.
 */
public final class FutureHolder implements SearchView.OnQueryTextListener {
    public final int kind;
    public final Object target;

    public FutureHolder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public final boolean onQueryTextChange(String newText) {
        Con_GroupsActivity.groupAdapter.getFilter().filter(newText);
        return true;
    }
}
