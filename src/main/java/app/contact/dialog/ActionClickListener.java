/*
 * Routes taps from many dialogs and list rows through one listener, where the integer action picks
 * the behaviour and the owner, input and dialog fields are cast to whatever that action needs.
 * Actions 0 and 1 set a phone-field label from custom text or a radio choice. Actions 2 to 4
 * rename, create or delete contact groups in the contacts provider. Actions 5 to 9, 11 and 12
 * call, message, email or map the text of a TextView, 10 toggles a selectable row, and 13 acts on
 * a search result according to a stored preference. Any other value deletes the given contacts in
 * a background task.
 */
package app.contact.dialog;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Rect;
import android.net.Uri;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import app.adapter.CheckChangeListener;
import app.adapter.ContactAdapter;
import app.adapter.ContactItemClickListener;
import app.adapter.ContactSectionAdapter;
import app.adapter.SearchContactAdapter;
import app.adapter.SearchResultViewHolder;
import app.adapter.SelectableAdapter;
import app.adapter.SelectableViewHolder;
import app.model.Contact;
import contacts.ui.BottomContactsFragment;
import contacts.ui.DeleteContactsTask;
import mahi.phone.call.contactbook.Activity.Con_EditContactActivity;
import mahi.phone.call.contactbook.Activity.Con_GroupViewActivity;
import mahi.phone.call.contactbook.Activity.Con_GroupsActivity;
import mahi.phone.call.contactbook.Activity.Con_InformationActivity;
import mahi.phone.call.contactbook.R;
import helpers.DialogLayoutHelper;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Branch selector for onClick: values 0 to 13 have their own cases, and every other value
     * falls through to the contact-deletion default.
     */
    public final int action;
    /**
     * Usually the Dialog to dismiss, but in action 10 it is the Contact being toggled and in
     * action 13 the SearchResultViewHolder whose name text is read.
     */
    public final Object dialog;
    /**
     * Per-action input: an EditText, RadioGroup, TextView, list of groups or contacts,
     * SelectableViewHolder, or in action 13 the tapped Contact; a wrong type makes the cast in
     * onClick throw.
     */
    public final Object input;
    /**
     * Receiver of the result; in action 12 it is another ActionClickListener whose own owner is
     * the SearchContactAdapter, which is how action 13 chains to it.
     */
    public final Object owner;

    /**
     * Generic constructor, with arguments in owner, input, dialog order.
     */
    public ActionClickListener(Object obj, Object obj2, Object obj3, int i) {
        this.action = i;
        this.owner = obj;
        this.input = obj2;
        this.dialog = obj3;
    }

    /**
     * Typed variant for callers that hold a Dialog and a list; the list becomes input, as the
     * group-deletion and contact-deletion branches expect.
     */
    public ActionClickListener(Object obj, Dialog dialog, ArrayList arrayList, int i) {
        this.action = i;
        this.owner = obj;
        this.dialog = dialog;
        this.input = arrayList;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        Object obj = this.input;
        Object obj2 = this.owner;
        Object obj3 = this.dialog;
        int checkedRadioButtonId;
        switch (i) {
            case 0:
                String obj4 = ((EditText) obj).getText().toString();
                // The owner is the CustomNameClickListener that opened the text dialog; its owner
                // holds the label view and the activity whose field helper records the type.
                LabelTypeDialogListener labelTypeDialogListener = ((CustomNameClickListener) obj2).owner;
                labelTypeDialogListener.labelView.setText(obj4);
                // The stored type is the literal Custom whatever was typed, while the label shows
                // the typed text, e.g. typing Gym displays Gym but records Custom.
                labelTypeDialogListener.activity.contactFieldsHelper.setType("Custom");
                ((Dialog) obj3).dismiss();
                return;
            case 1:
                checkedRadioButtonId = ((RadioGroup) obj).getCheckedRadioButtonId();
                TextView textView = (RadioButton) ((Dialog) obj3).findViewById(checkedRadioButtonId);
                // The checked button is looked up through the dialog; if nothing matches, the
                // label is left unchanged and the dialog is simply dismissed.
                if (textView != null) {
                    String obj5 = textView.getText().toString();
                    LabelTypeDialogListener labelTypeDialogListener2 = (LabelTypeDialogListener) obj2;
                    labelTypeDialogListener2.labelView.setText(obj5);
                    // Here the button text is both shown and stored as the type, unlike the
                    // custom-label branch.
                    labelTypeDialogListener2.activity.contactFieldsHelper.setType(obj5);
                }
                ((Dialog) obj3).dismiss();
                return;
            case 2:
                // Trimming makes a name of only spaces count as empty, so it shows the toast
                // instead of renaming; the dialog is dismissed in either case.
                String trim = ((EditText) obj).getText().toString().trim();
                Con_GroupViewActivity con_GroupViewActivity = (Con_GroupViewActivity) obj2;
                if (!trim.isEmpty()) {
                    con_GroupViewActivity.getClass();
                    try {
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("title", trim);
                        // Updates the title of the single group row addressed by the activity's
                        // groupId; a provider error is printed and swallowed, leaving the toolbar
                        // and the list unchanged.
                        con_GroupViewActivity.getContentResolver().update(ContentUris.withAppendedId(ContactsContract.Groups.CONTENT_URI, con_GroupViewActivity.groupId), contentValues, null, null);
                        con_GroupViewActivity.toolbar.setTitle(trim);
                        Con_GroupsActivity.groupAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(con_GroupViewActivity, "Please enter a valid group name", 0).show();
                }
                ((Dialog) obj3).dismiss();
                return;
            case 3:
                String groupName = ((EditText) obj).getText().toString();
                GroupsClickListener groupsClickListener = (GroupsClickListener) obj2;
                // The name is not trimmed here, and unlike renaming, an empty name leaves the
                // dialog open so the user can retry; only the non-empty branch dismisses it.
                if (groupName.isEmpty()) {
                    Toast.makeText(groupsClickListener.activity, "Please Enter Groupname", 0).show();
                } else {
                    Context context = groupsClickListener.activity;
                    ImageView imageView = Con_GroupsActivity.addButton;
                    context.getClass();
                    try {
                        ContentResolver contentResolver = context.getContentResolver();
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("title", groupName);
                        // The group is created with should_sync set; the last path segment of the
                        // returned row URI is the new group's id.
                        contentValues.put("should_sync", Boolean.valueOf(true));
                        String lastPathSegment = contentResolver.insert(ContactsContract.Groups.CONTENT_URI, contentValues).getLastPathSegment();
                        if (lastPathSegment != null) {
                            Long.parseLong(lastPathSegment);
                        } else {
                            Log.e("GroupsFragment", "Failed to get group ID");
                        }
                    } catch (Exception e2) {
                        Log.e("GroupsFragment", e2.getMessage());
                    }
                    // Groups are reloaded even when the insert failed, so the list shows whatever
                    // the provider holds.
                    groupsClickListener.activity.reloadGroups();
                    ((Dialog) obj3).dismiss();
                }
                return;
            case 4:
                ((Dialog) obj3).dismiss();
                // The confirmation dialog closes before deleting; each selected group is deleted
                // by its rawName title, and a failure on one is logged without stopping the rest.
                Con_GroupsActivity con_GroupsActivity = (Con_GroupsActivity) obj2;
                List list = (List) obj;
                ImageView imageView2 = Con_GroupsActivity.addButton;
                con_GroupsActivity.getClass();
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    Contact item = (Contact) it.next();
                    String str = item.rawName;
                    try {
                        con_GroupsActivity.deleteGroup(str);
                        // Removes the same Contact object from the activity's list so the adapter
                        // stops showing it.
                        con_GroupsActivity.groups.remove(item);
                        Con_GroupsActivity.groupAdapter.notifyDataSetChanged();
                        Log.d("DeleteSelectedGroups", "Deleted group with title: " + str);
                    } catch (Exception e3) {
                        Log.e("DeleteSelectedGroups", "Failed to delete group with title: " + str, e3);
                    }
                }
                // The caller's selection list is emptied once every group has been attempted.
                list.clear();
                con_GroupsActivity.onBackPressed();
                // Visibility 0 is VISIBLE and 8 is GONE: with no groups left, the empty text, icon
                // and add button appear and the list hides; otherwise the list shows and the add
                // button keeps its current state.
                if (con_GroupsActivity.groups.isEmpty()) {
                    Con_GroupsActivity.emptyText.setVisibility(0);
                    Con_GroupsActivity.emptyIcon.setVisibility(0);
                    Con_GroupsActivity.addButton.setVisibility(0);
                    Con_GroupsActivity.groupList.setVisibility(8);
                } else {
                    Con_GroupsActivity.emptyText.setVisibility(8);
                    Con_GroupsActivity.emptyIcon.setVisibility(8);
                    Con_GroupsActivity.groupList.setVisibility(0);
                }
                Con_GroupsActivity.groupAdapter.notifyDataSetChanged();
                return;
            case 5:
                // Calling, emailing and mapping in actions 5, 7 and 8 pass the tapped row's text
                // to static helpers on Con_InformationActivity, then close the dialog.
                String charSequence = ((TextView) obj).getText().toString();
                Con_InformationActivity.makeCall(((ContactInfoClickListener) obj2).activity, charSequence);
                ((Dialog) obj3).dismiss();
                return;
            case 6:
                String charSequence2 = ((TextView) obj).getText().toString();
                Context context2 = ((ContactInfoClickListener) obj2).activity;
                context2.getClass();
                // A VIEW intent on an sms: URI hands the number to whichever app handles that
                // scheme, e.g. text 555 becomes sms:555.
                Intent smsIntent = new Intent("android.intent.action.VIEW");
                smsIntent.setData(Uri.parse("sms:" + charSequence2));
                context2.startActivity(smsIntent);
                ((Dialog) obj3).dismiss();
                return;
            case 7:
                String charSequence3 = ((TextView) obj).getText().toString();
                Con_InformationActivity.sendEmail(((ContactInfoClickListener) obj2).activity, charSequence3);
                ((Dialog) obj3).dismiss();
                return;
            case 8:
                String charSequence4 = ((TextView) obj).getText().toString();
                Con_InformationActivity.showOnMap(((ContactInfoClickListener) obj2).activity, charSequence4);
                ((Dialog) obj3).dismiss();
                return;
            case 9:
                String charSequence5 = ((TextView) obj).getText().toString();
                ((ContactAdapter) ((ContactItemClickListener) obj2).adapter).getClass();
                // ACTION_CALL places the call directly instead of opening the dialer, so it
                // depends on the phone-call permission being granted; the number is the row text
                // after tel:.
                Intent intent = new Intent("android.intent.action.CALL");
                intent.setData(Uri.parse("tel:" + charSequence5));
                ((ContactAdapter) ((ContactItemClickListener) obj2).adapter).activity.startActivity(intent);
                ((Dialog) obj3).dismiss();
                return;
            case 10:
                CompoundButton checkBox = ((SelectableViewHolder) obj).checkBox;
                // Flips the checkbox itself with its listener detached, then mirrors the new state
                // into the contact and the adapter's selection once.
                checkBox.setOnCheckedChangeListener(null);
                checkBox.setChecked(checkBox.isChecked() ^ true);
                // Reattaching the listener after the programmatic flip keeps later direct taps on
                // the checkbox handled by CheckChangeListener.
                checkBox.setOnCheckedChangeListener(new CheckChangeListener((SelectableAdapter) obj2, (Contact) obj3));
                boolean isChecked = ((SelectableViewHolder) obj).checkBox.isChecked();
                Contact contact = (Contact) obj3;
                contact.selected = isChecked;
                // Selections are appended without a duplicate check.
                if (isChecked) {
                    ((SelectableAdapter) obj2).selectedItems.add(contact);
                } else {
                    // Deselection matches by contactId rather than object identity, removes only
                    // the first match and returns before the log line.
                    for (int i2 = 0; i2 < ((SelectableAdapter) obj2).selectedItems.size(); i2++) {
                        if (contact.contactId.equals(((Contact) ((SelectableAdapter) obj2).selectedItems.get(i2)).contactId)) {
                            ((SelectableAdapter) obj2).selectedItems.remove(i2);
                            return;
                        }
                    }
                }
                // Reached after a selection, or when no entry with that contactId was found.
                Log.e("selectedarrylist1", "" + ((SelectableAdapter) obj2).selectedItems.size());
                return;
            case 11:
                String charSequence6 = ((TextView) obj).getText().toString();
                ((ContactSectionAdapter) ((ContactItemClickListener) obj2).adapter).getClass();
                // Same direct call as action 9, but the activity comes from a
                // ContactSectionAdapter.
                Intent intent2 = new Intent("android.intent.action.CALL");
                intent2.setData(Uri.parse("tel:" + charSequence6));
                ((ContactSectionAdapter) ((ContactItemClickListener) obj2).adapter).activity.startActivity(intent2);
                ((Dialog) obj3).dismiss();
                return;
            case 12:
                String charSequence7 = ((TextView) obj).getText().toString();
                ((SearchContactAdapter) ((ActionClickListener) obj2).owner).getClass();
                // Same direct call, reached from the number rows built in action 13, where the
                // owner chain leads to the SearchContactAdapter.
                Intent intent3 = new Intent("android.intent.action.CALL");
                intent3.setData(Uri.parse("tel:" + charSequence7));
                ((SearchContactAdapter) ((ActionClickListener) obj2).owner).activity.startActivity(intent3);
                ((Dialog) obj3).dismiss();
                return;
            case 13:
                // A running multi-select action mode in the contacts fragment is cleared and
                // closed before the tap is handled.
                if (BottomContactsFragment.actionMode != null) {
                    BottomContactsFragment.selectedContacts.clear();
                    BottomContactsFragment.actionMode.finish();
                }
                SearchContactAdapter searchContactAdapter = (SearchContactAdapter) obj2;
                // The stored contact-click preference is cached on the adapter and compared with
                // three string resources to open details, show a number picker or open the editor;
                // any other value does nothing.
                String v = searchContactAdapter.prefs.getContactClick();
                searchContactAdapter.textSizePref = v;
                Intent intent4;
                Contact contact2;
                Dialog dialog;
                if (v.equals(searchContactAdapter.activity.getString(R.string.eightyFive))) {
                    intent4 = new Intent(searchContactAdapter.activity, Con_InformationActivity.class);
                    contact2 = (Contact) obj;
                    intent4.putExtra("id", contact2.contactId);
                    // The details screen takes its name from the result row's displayed text,
                    // while the editor branch below uses the contact's displayName.
                    intent4.putExtra("name", ((SearchResultViewHolder) obj3).nameText.getText().toString());
                    intent4.putExtra("firstname", contact2.firstName);
                    intent4.putExtra("middlename", contact2.middleName);
                    intent4.putExtra("surname", contact2.lastName);
                    intent4.putExtra("number", contact2.phoneNumber);
                    intent4.putExtra("company", contact2.company);
                    intent4.putExtra("photouri", contact2.photoUri);
                } else if (searchContactAdapter.textSizePref.equals(searchContactAdapter.activity.getString(R.string.onehundredandten))) {
                    Rect rect = new Rect();
                    searchContactAdapter.activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                    dialog = new Dialog(searchContactAdapter.activity, R.style.DialogStyle);
                    DialogLayoutHelper.prepareDialog(dialog, 1, false, true, R.layout.bottom_sheet_call_dialog).addFlags(2);
                    // The dialog width is 90% of the visible window frame, e.g. 1080 pixels gives
                    // 972, and the height is wrap-content (-2).
                    dialog.getWindow().setLayout((int) (((double) rect.width()) * 0.9d), -2);
                    dialog.show();
                    // The HashSet keeps each distinct number once, so a number stored twice
                    // becomes one row; its iteration order need not follow the query order.
                    HashSet<String> hashSet = new HashSet<>();
                    // Fetches every phone row for this contact id; data1 is the column read as the
                    // number.
                    Cursor cursor = searchContactAdapter.activity.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, "contact_id = ?", new String[]{((Contact) obj).contactId}, null);
                    if (cursor != null) {
                        while (cursor.moveToNext()) {
                            hashSet.add(cursor.getString(cursor.getColumnIndex("data1")));
                        }
                        cursor.close();
                    }
                    LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.linearMul);
                    Iterator<String> it2 = hashSet.iterator();
                    while (it2.hasNext()) {
                        String str2 = it2.next();
                        View inflate = LayoutInflater.from(searchContactAdapter.activity).inflate(R.layout.number_row, null);
                        TextView textView2 = (TextView) inflate.findViewById(R.id.numberName);
                        textView2.setText(str2);
                        // Each row gets an action-12 listener with this listener as owner, so
                        // tapping it calls that number and dismisses the picker.
                        inflate.setOnClickListener(new ActionClickListener((Object) this, (Object) textView2, (Object) dialog, 12));
                        linearLayout.addView(inflate);
                    }
                    // The picker handles the rest, so no activity is started on this path.
                    return;
                } else if (searchContactAdapter.textSizePref.equals(searchContactAdapter.activity.getString(R.string.onehundredandforty))) {
                    intent4 = new Intent(searchContactAdapter.activity, Con_EditContactActivity.class);
                    contact2 = (Contact) obj;
                    intent4.putExtra("id", contact2.contactId);
                    intent4.putExtra("name", contact2.displayName);
                    intent4.putExtra("firstname", contact2.firstName);
                    intent4.putExtra("middlename", contact2.middleName);
                    intent4.putExtra("surname", contact2.lastName);
                    intent4.putExtra("number", contact2.phoneNumber);
                    intent4.putExtra("company", contact2.company);
                    intent4.putExtra("photouri", contact2.photoUri);
                } else {
                    return;
                }
                // The note is added after both intent branches so both screens receive it.
                intent4.putExtra("note", contact2.note);
                searchContactAdapter.activity.startActivity(intent4);
                return;
            default:
                dialog = (Dialog) obj3;
                dialog.dismiss();
                // Any action outside 0 to 13 closes the dialog and deletes the listed contacts in
                // a DeleteContactsTask bound to the fragment's activity.
                new DeleteContactsTask((BottomContactsFragment) obj2, (ArrayList) obj, ((BottomContactsFragment) obj2).requireActivity(), 0).execute(new Void[0]);
                return;
        }
    }
}
