/*
 * Starts selection mode on a long press, choosing the screen by kind as the tap listener does: 0
 * for groups, 1 for group contacts, and any other value for the sectioned contact list. Each
 * branch sets the screen's static selection flag, records the pressed item in its static selected
 * list and rebinds the adapter so rows show their check state. Later taps then toggle rows instead
 * of opening screens. Every branch returns true, which consumes the long press.
 */
package app.adapter;

import app.model.Contact;

import contacts.ui.BottomContactsFragment;

import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;

import mahi.phone.call.contactbook.Activity.Con_GroupViewActivity;
import mahi.phone.call.contactbook.Activity.Con_GroupsActivity;
import androidx.recyclerview.widget.RecyclerView;

public final class ContactItemLongClickListener implements View.OnLongClickListener {
    public final RecyclerView.Adapter adapter;
    public final Contact item;
    /**
     * Chooses which adapter and activity types the casts below expect.
     */
    public final int kind;

    public ContactItemLongClickListener(RecyclerView.Adapter recyclerViewAdapter, Contact contact, int position, int kind) {
        this.kind = kind;
        this.adapter = recyclerViewAdapter;
        this.item = contact;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        int i = this.kind;
        RecyclerView.Adapter recyclerViewAdapter = this.adapter;
        Contact contact = this.item;
        switch (i) {
            case 0:
                Con_GroupsActivity.selectionActive = true;
                Con_GroupsActivity.selectedGroups.add(contact);
                GroupAdapter groupAdapter = (GroupAdapter) recyclerViewAdapter;
                Con_GroupsActivity groupsActivity = (Con_GroupsActivity) groupAdapter.listener;
                // The action mode starts only once per selection, with the activity as its own
                // callback, and the title is refreshed only when it starts.
                if (!groupsActivity.inSelection) {
                    Con_GroupsActivity.actionMode = groupsActivity.startActionMode(groupsActivity);
                    groupsActivity.inSelection = true;
                    Con_GroupsActivity.updateSelectionTitle();
                }
                // Rebinding every row lets each one show the check visuals for the new selection.
                groupAdapter.notifyDataSetChanged();
                return true;
            case 1:
                Con_GroupViewActivity.isActionModeActive = true;
                Con_GroupViewActivity.selectedContacts.add(contact);
                ContactAdapter contactAdapter = (ContactAdapter) recyclerViewAdapter;
                Con_GroupViewActivity groupViewActivity = (Con_GroupViewActivity) contactAdapter.helper;
                if (!groupViewActivity.isSelecting) {
                    Con_GroupViewActivity.actionMode = groupViewActivity.startActionMode(groupViewActivity);
                    groupViewActivity.isSelecting = true;
                    Con_GroupViewActivity.updateSelectionTitle();
                }
                contactAdapter.notifyDataSetChanged();
                return true;
            default:
                BottomContactsFragment.selectionMode = true;
                // If a contact with the same contactId is already selected, the press returns at
                // once and leaves the adapter unrefreshed.
                Iterator it = ((ArrayList<Contact>) BottomContactsFragment.selectedContacts).iterator();
                while (it.hasNext()) {
                    if (((Contact) it.next()).contactId.equals(contact.contactId)) {
                        return true;
                    }
                }
                ArrayList arrayList = BottomContactsFragment.selectedContacts;
                if (!arrayList.contains(contact)) {
                    arrayList.add(contact);
                }
                ContactSectionAdapter contactSectionAdapter = (ContactSectionAdapter) recyclerViewAdapter;
                // The listener is notified through isSelectionEnabled before the adapter rebinds.
                contactSectionAdapter.listener.isSelectionEnabled();
                contactSectionAdapter.notifyDataSetChanged();
                return true;
        }
    }
}
