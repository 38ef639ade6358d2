/*
 * Handles the cancel and done buttons of the member picker in Con_GroupListActivity. Action 0
 * clears the shared Con_GroupViewActivity.allContacts list and goes back. Any other action
 * collects the contactId of each item in the adapter's selectedItems, returns them as the
 * selectedContactIds extra with RESULT_OK (-1) and finishes.
 */
package app.contact.dialog;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;

import app.model.Contact;
import mahi.phone.call.contactbook.Activity.Con_GroupListActivity;
import mahi.phone.call.contactbook.Activity.Con_GroupViewActivity;

public final class GroupListDoneClickListener implements View.OnClickListener {
    public final Con_GroupListActivity activity;
    public final int action;

    public GroupListDoneClickListener(Con_GroupListActivity con_GroupListActivity, int i) {
        this.action = i;
        this.activity = con_GroupListActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        Con_GroupListActivity con_GroupListActivity = this.activity;
        switch (i) {
            case 0:
                // Clearing the static list on cancel leaves no copied members behind;
                // GroupViewClickListener refills it before the picker is opened again.
                Con_GroupViewActivity.allContacts.clear();
                con_GroupListActivity.onBackPressed();
                return;
            default:
                ArrayList arrayList = con_GroupListActivity.groupAdapter.selectedItems;
                // Ids keep the order of selectedItems; an empty selection still returns an empty
                // list with RESULT_OK.
                ArrayList<String> arrayList2 = new ArrayList<>();
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    arrayList2.add(((Contact) it.next()).contactId);
                }
                Intent intent = new Intent();
                intent.putStringArrayListExtra("selectedContactIds", arrayList2);
                con_GroupListActivity.setResult(-1, intent);
                con_GroupListActivity.finish();
                return;
        }
    }
}
