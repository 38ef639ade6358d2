/*
 * Handles two buttons of Con_GroupViewActivity: action 0 closes the screen, and any other action
 * opens Con_GroupListActivity to pick members. Before launching, the static allContacts list is
 * replaced with the current groupContacts so the picker starts from the group's existing members.
 */
package app.contact.dialog;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import mahi.phone.call.contactbook.Activity.Con_GroupListActivity;
import mahi.phone.call.contactbook.Activity.Con_GroupViewActivity;
import mahi.phone.call.contactbook.ContactApplication;

public final class GroupViewClickListener implements View.OnClickListener {
    public final Con_GroupViewActivity activity;
    public final int action;

    public GroupViewClickListener(Con_GroupViewActivity con_GroupViewActivity, int i) {
        this.action = i;
        this.activity = con_GroupViewActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        Con_GroupViewActivity con_GroupViewActivity = this.activity;
        switch (i) {
            case 0:
                con_GroupViewActivity.finish();
                return;
            default:
                Activity current = ContactApplication.currentActivity;
                // Clearing before addAll stops repeated opens from piling up duplicate entries.
                Con_GroupViewActivity.allContacts.clear();
                Con_GroupViewActivity.allContacts.addAll(Con_GroupViewActivity.groupContacts);
                // Request code 124 tags this picker's result, which GroupListDoneClickListener
                // returns as selectedContactIds.
                con_GroupViewActivity.startActivityForResult(new Intent(con_GroupViewActivity, Con_GroupListActivity.class), 124);
                return;
        }
    }
}
