/*
 * One click handler serves the contact editor's dialogs and its removable field rows, and the
 * action code decides what its two untyped fields hold. For actions 1, 3, 5, 7, 8 and 10, the
 * context is an EditContactClickListener and the target is an inflated row. That row is removed
 * from the phone, email, address, event, website or relation container, the one
 * EditContactClickListener added it to. Action 12 takes the editor activity and a set of group
 * titles, and builds a checkable list of the device's contact groups. Every other code, including
 * any not listed, casts the target to Dialog and dismisses it.
 */
package app.contact.dialog;

import android.app.Dialog;
import android.database.Cursor;
import android.graphics.Rect;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;

import app.actions.ClickDispatcher;
import app.adapter.CheckableAdapter;
import helpers.DialogLayoutHelper;
import app.model.Contact;
import mahi.phone.call.contactbook.Activity.Con_EditContactActivity;

public final class DialogRowClickListener implements View.OnClickListener {
    /**
     * Holds either an EditContactClickListener or the editor activity, depending on action. Each
     * case casts it, so a wrong pairing throws ClassCastException at click time.
     */
    public final Object context;
    /**
     * Holds a Dialog, a row View or a LinkedHashSet of group titles, again chosen by action.
     */
    public final Object target;
    public final int action;

    public DialogRowClickListener(Object obj, int i, Object obj2) {
        this.action = i;
        this.context = obj;
        this.target = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ((Dialog) this.target).dismiss();
                break;
            case 1:
                ((EditContactClickListener) this.context).activity.phoneContainer.removeView((View) this.target);
                break;
            case 2:
                ((Dialog) this.target).dismiss();
                break;
            case 3:
                ((EditContactClickListener) this.context).activity.emailContainer.removeView((View) this.target);
                break;
            case 4:
                ((Dialog) this.target).dismiss();
                break;
            case 5:
                ((EditContactClickListener) this.context).activity.addressContainer.removeView((View) this.target);
                break;
            case 6:
                ((Dialog) this.target).dismiss();
                break;
            case 7:
                ((EditContactClickListener) this.context).activity.eventContainer.removeView((View) this.target);
                break;
            case 8:
                ((EditContactClickListener) this.context).activity.websiteContainer.removeView((View) this.target);
                break;
            case 9:
                ((Dialog) this.target).dismiss();
                break;
            case 10:
                ((EditContactClickListener) this.context).activity.relationContainer.removeView((View) this.target);
                break;
            case 11:
                ((Dialog) this.target).dismiss();
                break;
            case 12:
                // These casts are unchecked: target must be the set of group titles the contact
                // already has, and context must be the editor activity.
                final LinkedHashSet<String> selectedGroups = (LinkedHashSet<String>) this.target;
                final Con_EditContactActivity con_EditContactActivity = (Con_EditContactActivity) this.context;
                Rect rect = new Rect();
                con_EditContactActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                final Dialog dialog2 = new Dialog(con_EditContactActivity, 2131886369);
                dialog2.requestWindowFeature(1);
                // The RecyclerView found in the new dialog is stored on the activity, replacing
                // any list from an earlier opening. The dialog is sized to 90% of the visible
                // frame width.
                con_EditContactActivity.contactList = (RecyclerView) DialogLayoutHelper.layoutAndFindView(DialogLayoutHelper.prepareDialog(dialog2, false, true, 2131492993, 2), (int) (rect.width() * 0.9d), -2, dialog2, 2131297204);
                con_EditContactActivity.contactList.setLayoutManager(new LinearLayoutManager(con_EditContactActivity));
                // Clearing first stops a reopened dialog from listing every group twice.
                con_EditContactActivity.pendingItems.clear();
                // Reads every row of the system contact groups table, with no projection, filter
                // or sort.
                Cursor query = con_EditContactActivity.getContentResolver().query(ContactsContract.Groups.CONTENT_URI, null, null, null, null);
                if (query != null) {
                    while (query.moveToNext()) {
                        String string = query.getString(query.getColumnIndex("title"));
                        // System groups are left out of the list
                        if (string != null && !string.equals("My Contacts") && !string.equals("Starred in Android") && !string.equals("Friends") && !string.equals("Family") && !string.equals("Coworkers")) {
                            // Titles are added in cursor order and duplicates are kept; each copy
                            // is checked below if its title is selected.
                            con_EditContactActivity.pendingItems.add(new Contact(string));
                        }
                    }
                    query.close();
                } else {
                    // A null cursor leaves pendingItems empty, yet the adapter and dialog controls
                    // are still set up below.
                    Toast.makeText(con_EditContactActivity, "Failed to fetch groups from contacts", 0).show();
                }
                // The adapter and list are replaced on each opening, so they show the pendingItems
                // just read.
                con_EditContactActivity.fieldAdapter = new CheckableAdapter(con_EditContactActivity.pendingItems, con_EditContactActivity);
                con_EditContactActivity.contactList.setAdapter(con_EditContactActivity.fieldAdapter);
                // Mark the groups the contact already belongs to
                Iterator<String> it = selectedGroups.iterator();
                while (it.hasNext()) {
                    String next = it.next();
                    Iterator<Contact> it2 = ((ArrayList<Contact>) con_EditContactActivity.fieldAdapter.items).iterator();
                    while (it2.hasNext()) {
                        Contact next2 = it2.next();
                        // Matching is exact and case-sensitive. Example: selected {"Gym"} with
                        // group rows "My Contacts", "Gym" and "Book club" leaves two items, and
                        // only Gym is checked.
                        if (next2.rawName.equals(next)) {
                            next2.selected = true;
                        }
                    }
                }
                final TextView textView = (TextView) dialog2.findViewById(2131297463);
                final FrameLayout frameLayout = (FrameLayout) dialog2.findViewById(2131296721);
                final FrameLayout frameLayout2 = (FrameLayout) dialog2.findViewById(2131296724);
                // All three controls get this listener, which gives them the activity and the
                // selected-group set. The two frames differ only in the action, 0 or 1, passed
                // along with the dialog.
                textView.setOnClickListener(new ClickDispatcher(19, this));
                frameLayout2.setOnClickListener(new GroupUpdateDialogClick(this, dialog2, 0));
                frameLayout.setOnClickListener(new GroupUpdateDialogClick(this, dialog2, 1));
                break;
            case 13:
                ((Dialog) this.target).dismiss();
                break;
            case 14:
                ((Dialog) this.target).dismiss();
                break;
            case 15:
                ((Dialog) this.target).dismiss();
                break;
            case 16:
                ((Dialog) this.target).dismiss();
                break;
            case 17:
                ((Dialog) this.target).dismiss();
                break;
            case 18:
                ((Dialog) this.target).dismiss();
                break;
            case 19:
                ((Dialog) this.target).dismiss();
                break;
            case 20:
                ((Dialog) this.target).dismiss();
                break;
            case 21:
                ((Dialog) this.target).dismiss();
                break;
            // Any unlisted code also treats the target as a Dialog.
            default:
                ((Dialog) this.target).dismiss();
                break;
        }
    }
}
