/*
 * Saves a contact's group memberships chosen in a dialog; in any mode other than 0 it only shows
 * the group label and closes the dialog. Mode 0 reads the selected entries of the activity's field
 * adapter and of its pending items. It compares the selected titles with the contact's stored
 * group titles and turns the differences into delete and insert operations. These run as one
 * ContactsContract batch, after which the label text is set and the dialog is dismissed. Every
 * path casts the owner's context to Con_EditContactActivity, so that context must be one.
 */
package app.contact.dialog;

import android.app.Dialog;
import android.content.ContentProviderOperation;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;

import app.adapter.CheckableAdapter;
import app.model.Contact;
import mahi.phone.call.contactbook.Activity.Con_EditContactActivity;

public final class GroupUpdateDialogClick implements View.OnClickListener {
    public final DialogRowClickListener owner;

    public final Dialog dialog;

    /**
     * 0 applies the group changes. Any other value only reveals the label and closes the dialog.
     */
    public final int mode;

    public GroupUpdateDialogClick(DialogRowClickListener owner, Dialog dialog, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        Dialog dialog = this.dialog;
        DialogRowClickListener listener = this.owner;
        switch (mode) {
            case 0: {
                // This insertion-ordered set holds the names of the selected pending items.
                // Duplicates collapse, so the label lists each name once, in first-seen order.
                LinkedHashSet linkedhashset = new LinkedHashSet();
                CheckableAdapter adapter = ((Con_EditContactActivity) listener.context).fieldAdapter;
                // Calling getClass() on a null adapter throws NullPointerException here, before
                // any item is read.
                adapter.getClass();
                ArrayList arraylist = new ArrayList();
                // Only items marked selected are copied. Their rawName values become the titles
                // the contact should end up in.
                for (Contact item : (ArrayList<Contact>) adapter.items) {
                    if (item.selected) {
                        arraylist.add(item);
                    }
                }
                Con_EditContactActivity activity = (Con_EditContactActivity) listener.context;

                for (Contact item : (ArrayList<Contact>) activity.pendingItems) {
                    if (item.selected) {
                        linkedhashset.add(item.rawName);
                    }
                }

                // Joins the names with ", " and no trailing separator: {A, B, C} gives "A, B, C",
                // and an empty set gives an empty string.
                StringBuilder sb = new StringBuilder();
                Iterator it = linkedhashset.iterator();
                if (it.hasNext()) {
                    while (true) {
                        sb.append((CharSequence) it.next());
                        if (!it.hasNext()) {
                            break;
                        }
                        sb.append((CharSequence) ", ");
                    }
                }
                String resultString = sb.toString();

                // Holds the rawName of each selected adapter item. These values are looked up in
                // existingGroups and groupTitleMap below.
                ArrayList rawContactIds = new ArrayList();
                for (Contact item : (ArrayList<Contact>) arraylist) {
                    if (item.selected) {
                        rawContactIds.add(item.rawName);
                    }
                }

                activity.getClass();
                ArrayList<ContentProviderOperation> operations = new ArrayList<>();
                try {
                    ArrayList existingGroups = activity.getGroupTitles(activity.contactId);
                    // Every title looked up below needs an entry in this map. A missing entry
                    // throws while unboxing the Long, and the catch below handles it.
                    HashMap groupTitleMap = activity.buildGroupIdMap(rawContactIds, existingGroups);
                    // Remove memberships that are no longer selected
                    for (Object str : existingGroups) {
                        if (!rawContactIds.contains(str)) {
                            long j = ((Long) groupTitleMap.get(str)).longValue();
                            // Matching on contact id, group id and the group-membership MIME type
                            // removes only that membership and leaves the contact's other data
                            // rows alone.
                            android.content.ContentProviderOperation operation = ContentProviderOperation.newDelete(ContactsContract.Data.CONTENT_URI).withSelection("contact_id=? AND data1=? AND mimetype=?", new String[]{activity.contactId, String.valueOf(j), "vnd.android.cursor.item/group_membership"}).build();
                            operations.add(operation);
                        }
                    }
                    // Inserts need the raw contact id, because ContactsContract data rows belong
                    // to a raw contact rather than to the aggregate contact.
                    long rawContactId = activity.getRawContactId(activity.contactId);

                    // Add memberships that are newly selected
                    for (Object str : rawContactIds) {
                        // Example: existing {Family, Work} and selected {Work, Friends} give one
                        // delete for Family and one insert for Friends, while Work is left as it
                        // is.
                        if (!existingGroups.contains(str)) {
                            long j2 = ((Long) groupTitleMap.get(str)).longValue();
                            android.content.ContentProviderOperation operation = ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI).withValue("raw_contact_id", Long.valueOf(rawContactId)).withValue("mimetype", "vnd.android.cursor.item/group_membership").withValue("data1", Long.valueOf(j2)).build();
                            operations.add(operation);
                        }
                    }

                    // An empty batch skips the provider call entirely, but the label is still
                    // updated.
                    if (!operations.isEmpty()) {
                        activity.getContentResolver().applyBatch("com.android.contacts", operations);
                    }
                    // The label is set only after the provider update succeeds.
                    activity.groupLabel1.setText((CharSequence) resultString);
                } catch (Exception e) {
                    // Failures are logged and the dialog stays open.
                    e.printStackTrace();
                    Log.e("UpdateGroups", e.getMessage());
                    return;
                }

                dialog.dismiss();
                return;
            }
            default: {
                ((Con_EditContactActivity) listener.context).groupLabel1.setVisibility(0);
                dialog.dismiss();
                return;
            }
        }
    }
}
