/*
 * Handles a tap on a list row for one of three screens, chosen by kind: 0 for group rows of a
 * GroupAdapter, 1 for contact rows of a ContactAdapter, and any other value for rows of a
 * ContactSectionAdapter. When that screen's static selection flag is on, the tap toggles the row's
 * check visuals and adds the item to, or removes it from, the screen's static selected list, then
 * refreshes the selection title or notifies the adapter's listener. Otherwise a group row opens
 * the group screen, and a contact row reads the contact-click preference to open details, show a
 * number picker, or open the editor. The adapter and holder are cast according to kind, so the
 * creator must pass matching types.
 */
package app.adapter;

import app.contact.dialog.ActionClickListener;
import helpers.DialogLayoutHelper;
import app.model.Contact;
import app.model.ContactSection;

import contacts.ui.BottomContactsFragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Rect;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashSet;

import mahi.phone.call.contactbook.Activity.Con_EditContactActivity;
import mahi.phone.call.contactbook.Activity.Con_GroupViewActivity;
import mahi.phone.call.contactbook.Activity.Con_GroupsActivity;
import mahi.phone.call.contactbook.Activity.Con_InformationActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.core.content.ContextCompat;

public final class ContactItemClickListener implements View.OnClickListener {
    /**
     * Branch selector; it also fixes which adapter and holder classes the casts in onClick assume,
     * so a mismatch throws ClassCastException on tap.
     */
    public final int kind;
    public final RecyclerView.Adapter adapter;
    /**
     * Holder of the tapped row; its views are changed directly, so the visuals update without
     * notifying the adapter.
     */
    public final RecyclerView.ViewHolder holder;
    public final Contact item;
    /**
     * Adapter index captured when the listener was built; it is used only when adding to a
     * selection, while removal matches on the stored item.
     */
    public final int position;

    public ContactItemClickListener(RecyclerView.Adapter recyclerViewAdapter, RecyclerView.ViewHolder itemPosition, int position, Contact contact, int kind) {
        this.kind = kind;
        this.adapter = recyclerViewAdapter;
        this.holder = itemPosition;
        this.position = position;
        this.item = contact;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        // Shared scan index for whichever selected list the chosen branch walks; each branch walks
        // at most one list.
        int index = 0;
        switch (i) {
            case 0:
                // Selection mode is a static flag on the activity, so it applies to every group
                // row at once.
                if (Con_GroupsActivity.selectionActive) {
                    // The labelled block lets a removal jump straight to the title refresh,
                    // skipping the inSelection check at its end.
                    updateGroupTitle:
                    {
                        // Visibility 0 is View.VISIBLE and 8 is View.GONE; a visible check image
                        // means the row is selected, so this tap deselects it.
                        if (((ContactRowHolder) this.holder).imageView.getVisibility() == 0) {
                            ((ContactRowHolder) this.holder).imageView.setVisibility(8);
                            ((ContactRowHolder) this.holder).rowLayout.setBackground(null);
                            // Removes only the first selected group whose timestamp matches; if
                            // none matches, the loop ends and control falls to the inSelection
                            // check.
                            while (true) {
                                ArrayList arrayList = Con_GroupsActivity.selectedGroups;
                                if (index >= arrayList.size()) {
                                    break;
                                }
                                // Groups are matched by the text form of their timestamps, not by
                                // object identity, so a different Contact instance for the same
                                // group still matches.
                                if (String.valueOf(this.item.timestamp).equals(String.valueOf(((Contact) arrayList.get(index)).timestamp))) {
                                    arrayList.remove(index);
                                    // After a removal the title refreshes only while the activity
                                    // is in selection; otherwise the tap ends without touching it.
                                    if (((Con_GroupsActivity) ((GroupAdapter) this.adapter).listener).inSelection) {
                                        break updateGroupTitle;
                                    }
                                    return;
                                }
                                index++;
                            }
                        } else {
                            ((ContactRowHolder) this.holder).imageView.setVisibility(0);
                            View rowLayout = ((ContactRowHolder) this.holder).rowLayout;
                            Context context = ((GroupAdapter) this.adapter).context;
                            rowLayout.setBackground(ContextCompat.getDrawable(context, 2131034553));
                            // Adds the entry at position in shownGroups rather than item, so the
                            // selected object is whatever the adapter currently shows there.
                            Con_GroupsActivity.selectedGroups.add((Contact) ((GroupAdapter) this.adapter).shownGroups.get(this.position));
                        }
                        // Reached after an add, or after a removal that found no match.
                        if (!((Con_GroupsActivity) ((GroupAdapter) this.adapter).listener).inSelection) {
                            return;
                        }
                    }
                    Con_GroupsActivity.updateSelectionTitle();
                } else {
                    // Outside selection, this opens the group screen with the group's rawName
                    // under GroupName and its timestamp under id.
                    Intent intent = new Intent(((GroupAdapter) this.adapter).context, Con_GroupViewActivity.class);
                    intent.putExtra("GroupName", this.item.rawName);
                    intent.putExtra("id", this.item.timestamp);
                    ((GroupAdapter) this.adapter).context.startActivity(intent);
                }
                // Every branch returns at its end, so no case falls through to the next.
                return;
            case 1:
                // This uses the same toggle as the group branch, but contact rows swap the avatar
                // and check icon, and items are matched by contactId.
                if (Con_GroupViewActivity.isActionModeActive) {
                    updateContactTitle:
                    {
                        // A visible check icon marks a selected contact; deselecting restores the
                        // avatar and clears the highlight background.
                        if (((ContactViewHolder) this.holder).checkIcon.getVisibility() == 0) {
                            ((ContactViewHolder) this.holder).avatar.setVisibility(0);
                            ((ContactViewHolder) this.holder).checkIcon.setVisibility(8);
                            ((ContactViewHolder) this.holder).container.setBackground(null);
                            while (true) {
                                ArrayList arrayList2 = Con_GroupViewActivity.selectedContacts;
                                if (index >= arrayList2.size()) {
                                    break;
                                }
                                if (this.item.contactId.equals(((Contact) arrayList2.get(index)).contactId)) {
                                    arrayList2.remove(index);
                                    // After a removal the title refreshes only while the
                                    // activity's isSelecting flag is set.
                                    if (((Con_GroupViewActivity) ((ContactAdapter) this.adapter).helper).isSelecting) {
                                        break updateContactTitle;
                                    }
                                    return;
                                }
                                index++;
                            }
                        } else {
                            ((ContactViewHolder) this.holder).avatar.setVisibility(8);
                            ((ContactViewHolder) this.holder).checkIcon.setVisibility(0);
                            View container = ((ContactViewHolder) this.holder).container;
                            Activity activity = ((ContactAdapter) this.adapter).activity;
                            container.setBackground(ContextCompat.getDrawable(activity, 2131034553));
                            // Adds the contact at position in the adapter's contacts list, not
                            // item itself.
                            Con_GroupViewActivity.selectedContacts.add((Contact) ((ContactAdapter) this.adapter).contacts.get(this.position));
                        }
                        if (!((Con_GroupViewActivity) ((ContactAdapter) this.adapter).helper).isSelecting) {
                            return;
                        }
                    }
                    Con_GroupViewActivity.updateSelectionTitle();
                } else {
                    ContactAdapter contactAdapter = (ContactAdapter) this.adapter;
                    // The contact-click preference is read again on every tap and cached in
                    // fontSizeKey, so a changed setting applies from the next tap without
                    // rebinding.
                    contactAdapter.fontSizeKey = contactAdapter.preferences.getContactClick();
                    // The stored value is compared with three string resources. The first match
                    // picks details, number picker or editor, and any other value does nothing.
                    if (((ContactAdapter) this.adapter).fontSizeKey.equals(((ContactAdapter) this.adapter).activity.getString(2131820939))) {
                        // The details screen gets each contact field as its own extra keyed id,
                        // name, firstname and so on; id is the same contact id the picker query
                        // below uses.
                        Intent intent2 = new Intent(((ContactAdapter) this.adapter).activity, Con_InformationActivity.class);
                        intent2.putExtra("id", this.item.contactId);
                        intent2.putExtra("name", this.item.displayName);
                        intent2.putExtra("firstname", this.item.firstName);
                        intent2.putExtra("middlename", this.item.middleName);
                        intent2.putExtra("surname", this.item.lastName);
                        intent2.putExtra("number", this.item.phoneNumber);
                        intent2.putExtra("company", this.item.company);
                        intent2.putExtra("photouri", this.item.photoUri);
                        intent2.putExtra("note", this.item.note);
                        ((ContactAdapter) this.adapter).activity.startActivity(intent2);
                        return;
                    }
                    if (((ContactAdapter) this.adapter).fontSizeKey.equals(((ContactAdapter) this.adapter).activity.getString(2131820603))) {
                        // Let the user pick one of the contact's numbers
                        Rect rect = new Rect();
                        ((ContactAdapter) this.adapter).activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                        Dialog dialog = new Dialog(((ContactAdapter) this.adapter).activity, 2131886369);
                        DialogLayoutHelper.prepareDialog(dialog, 1, false, true, 2131493019).addFlags(2);
                        // Width is 90% of that frame, truncated to int; for example, 1080 px gives
                        // 972. The height value -2 is WRAP_CONTENT, so the height follows the
                        // rows.
                        dialog.getWindow().setLayout((int) (rect.width() * 0.9d), -2);
                        dialog.show();
                        // A HashSet drops duplicate numbers, so a number stored on two raw rows
                        // shows once, and row order follows the set rather than the query.
                        HashSet hashSet = new HashSet();
                        // Selects every phone data row of this contact; data1 is the number column
                        // for phone rows.
                        Cursor query = ((ContactAdapter) this.adapter).activity.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, "contact_id = ?", new String[]{this.item.contactId}, null);
                        // A null cursor leaves the set empty, so the already shown dialog has no
                        // rows; a non-null cursor is closed after reading.
                        if (query != null) {
                            while (query.moveToNext()) {
                                hashSet.add(query.getString(query.getColumnIndex("data1")));
                            }
                            query.close();
                        }
                        ViewGroup linearLayout = (LinearLayout) dialog.findViewById(2131297122);
                        for (String number : (HashSet<String>) hashSet) {
                            // Inflating with a null root ignores the row layout's own root layout
                            // params, and addView then gives it default ones.
                            View inflate = LayoutInflater.from(((ContactAdapter) this.adapter).activity).inflate(2131493124, (ViewGroup) null);
                            TextView textView = (TextView) inflate.findViewById(2131297121);
                            textView.setText(number);
                            // The row's tap goes to ActionClickListener with branch 9, carrying
                            // this listener, the number's TextView and the dialog.
                            inflate.setOnClickListener(new ActionClickListener(this, textView, dialog, 9));
                            linearLayout.addView(inflate);
                        }
                        return;
                    }
                    if (!((ContactAdapter) this.adapter).fontSizeKey.equals(((ContactAdapter) this.adapter).activity.getString(2131820666))) {
                        return;
                    }
                    // Opens the editor with the same extras as the details screen.
                    Intent intent3 = new Intent(((ContactAdapter) this.adapter).activity, Con_EditContactActivity.class);
                    intent3.putExtra("id", this.item.contactId);
                    intent3.putExtra("name", this.item.displayName);
                    intent3.putExtra("firstname", this.item.firstName);
                    intent3.putExtra("middlename", this.item.middleName);
                    intent3.putExtra("surname", this.item.lastName);
                    intent3.putExtra("number", this.item.phoneNumber);
                    intent3.putExtra("company", this.item.company);
                    intent3.putExtra("photouri", this.item.photoUri);
                    intent3.putExtra("note", this.item.note);
                    ((ContactAdapter) this.adapter).activity.startActivity(intent3);
                }
                return;
            default:
                // Section rows toggle like contact rows, but a removal ends the scan without a
                // title check, and either way the adapter listener's clearSelection is called
                // afterwards.
                if (BottomContactsFragment.selectionMode) {
                    if (((ContactRowHolder2) this.holder).checkIcon.getVisibility() == 0) {
                        ((ContactRowHolder2) this.holder).avatar.setVisibility(0);
                        ((ContactRowHolder2) this.holder).checkIcon.setVisibility(8);
                        ((ContactRowHolder2) this.holder).container.setBackground(null);
                        while (true) {
                            ArrayList arrayList3 = BottomContactsFragment.selectedContacts;
                            if (index >= arrayList3.size()) {
                                break;
                            }
                            if (this.item.contactId.equals(((Contact) arrayList3.get(index)).contactId)) {
                                // Only the first match is removed, then the scan stops.
                                arrayList3.remove(index);
                                break;
                            }
                            index++;
                        }
                    } else {
                        ((ContactRowHolder2) this.holder).avatar.setVisibility(8);
                        ((ContactRowHolder2) this.holder).checkIcon.setVisibility(0);
                        View container2 = ((ContactRowHolder2) this.holder).container;
                        Activity activity2 = ((ContactSectionAdapter) this.adapter).activity;
                        container2.setBackground(ContextCompat.getDrawable(activity2, 2131034553));
                        // Section items wrap a Contact, so the stored object is the contact of the
                        // ContactSection at position in displayItems.
                        BottomContactsFragment.selectedContacts.add(((ContactSection) ((ContactSectionAdapter) this.adapter).displayItems.get(this.position)).contact);
                    }
                    ((ContactSectionAdapter) this.adapter).listener.clearSelection();
                } else {
                    ContactSectionAdapter contactSectionAdapter = (ContactSectionAdapter) this.adapter;
                    // Same preference read as in the contact branch, cached in textSizePref
                    // instead.
                    contactSectionAdapter.textSizePref = contactSectionAdapter.prefs.getContactClick();
                    if (((ContactSectionAdapter) this.adapter).textSizePref.equals(((ContactSectionAdapter) this.adapter).activity.getString(2131820939))) {
                        Intent intent4 = new Intent(((ContactSectionAdapter) this.adapter).activity, Con_InformationActivity.class);
                        intent4.putExtra("id", this.item.contactId);
                        intent4.putExtra("name", this.item.displayName);
                        intent4.putExtra("firstname", this.item.firstName);
                        intent4.putExtra("middlename", this.item.middleName);
                        intent4.putExtra("surname", this.item.lastName);
                        intent4.putExtra("number", this.item.phoneNumber);
                        intent4.putExtra("company", this.item.company);
                        intent4.putExtra("photouri", this.item.photoUri);
                        intent4.putExtra("note", this.item.note);
                        ((ContactSectionAdapter) this.adapter).activity.startActivity(intent4);
                        return;
                    }
                    // Builds the same number-picker dialog as the contact branch; only the branch
                    // passed to ActionClickListener differs, 11 instead of 9.
                    if (((ContactSectionAdapter) this.adapter).textSizePref.equals(((ContactSectionAdapter) this.adapter).activity.getString(2131820603))) {
                        // Let the user pick one of the contact's numbers
                        Rect rect2 = new Rect();
                        ((ContactSectionAdapter) this.adapter).activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect2);
                        Dialog dialog2 = new Dialog(((ContactSectionAdapter) this.adapter).activity, 2131886369);
                        DialogLayoutHelper.prepareDialog(dialog2, 1, false, true, 2131493019).addFlags(2);
                        dialog2.getWindow().setLayout((int) (rect2.width() * 0.9d), -2);
                        dialog2.show();
                        HashSet hashSet2 = new HashSet();
                        // As above, duplicate numbers collapse and a null cursor leaves the dialog
                        // empty.
                        Cursor query2 = ((ContactSectionAdapter) this.adapter).activity.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, "contact_id = ?", new String[]{this.item.contactId}, null);
                        if (query2 != null) {
                            while (query2.moveToNext()) {
                                hashSet2.add(query2.getString(query2.getColumnIndex("data1")));
                            }
                            query2.close();
                        }
                        ViewGroup linearLayout2 = (LinearLayout) dialog2.findViewById(2131297122);
                        for (String number2 : (HashSet<String>) hashSet2) {
                            View inflate2 = LayoutInflater.from(((ContactSectionAdapter) this.adapter).activity).inflate(2131493124, (ViewGroup) null);
                            TextView textView2 = (TextView) inflate2.findViewById(2131297121);
                            textView2.setText(number2);
                            inflate2.setOnClickListener(new ActionClickListener(this, textView2, dialog2, 11));
                            linearLayout2.addView(inflate2);
                        }
                        return;
                    }
                    if (!((ContactSectionAdapter) this.adapter).textSizePref.equals(((ContactSectionAdapter) this.adapter).activity.getString(2131820666))) {
                        return;
                    }
                    // The editor extras match the other branches; only the order of the putExtra
                    // calls differs, which has no effect.
                    Intent intent5 = new Intent(((ContactSectionAdapter) this.adapter).activity, Con_EditContactActivity.class);
                    intent5.putExtra("id", this.item.contactId);
                    intent5.putExtra("name", this.item.displayName);
                    intent5.putExtra("firstname", this.item.firstName);
                    intent5.putExtra("middlename", this.item.middleName);
                    intent5.putExtra("surname", this.item.lastName);
                    intent5.putExtra("company", this.item.company);
                    intent5.putExtra("number", this.item.phoneNumber);
                    intent5.putExtra("photouri", this.item.photoUri);
                    intent5.putExtra("note", this.item.note);
                    ((ContactSectionAdapter) this.adapter).activity.startActivity(intent5);
                }
                return;
        }
    }
}
