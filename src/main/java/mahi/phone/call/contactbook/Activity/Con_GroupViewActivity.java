/*
 * Shows the members of one contacts-provider group and lets the user email, text or remove a
 * selection of them, or replace the whole membership from a picker result. onCreate reads the
 * group id and title from the launching intent, queries group-membership data rows, fills each
 * member with a phone number and photo through getContactWithPhone, and gives the static
 * groupContacts list to a ContactAdapter. Selection state sits in public static fields that code
 * outside this activity can reach; the ActionMode callbacks act on selectedContacts, and
 * onDestroyActionMode resets all of it. onActivityResult deletes every current membership row,
 * inserts rows for the returned ids, then restarts the activity so onCreate reloads from the
 * provider.
 */
package mahi.phone.call.contactbook.Activity;

import app.contact.dialog.BaseActivity;
import app.contact.dialog.GroupViewClickListener;
import app.contact.dialog.ContactMenuClickListener;

import app.adapter.ContactAdapter;
import app.adapter.SelectionCallbackListener;

import app.model.Contact;

import app.model2.TypedHolder;

import android.annotation.SuppressLint;
import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.Log;
import android.view.ActionMode;
import android.view.ContextThemeWrapper;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.appcompat.app.AppCompatDelegate;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import mahi.phone.call.contactbook.ContactUtills.LinearLayoutManagerWithSmoothScroller;
import mahi.phone.call.contactbook.R;

import ads.AdHelper;

public class Con_GroupViewActivity extends BaseActivity implements SelectionCallbackListener, ActionMode.Callback {

    /**
     * List the adapter displays; onCreate assigns a new list on each creation and passes that same
     * reference to the adapter, so removing entries here (as the delete action does) changes what
     * the adapter shows without copying.
     */
    public static ArrayList<Contact> groupContacts = new ArrayList<>();
    public static ContactAdapter adapter;
    /**
     * Final static list cleared and refilled in onCreate in step with groupContacts; because it is
     * static it survives across activity instances until the next onCreate clears it.
     */
    public static final ArrayList<Contact> allContacts = new ArrayList<Contact>();
    /**
     * Only ever cleared in this file; onBackPressed reads it to decide whether back ends the
     * selection or leaves the screen.
     */
    public static boolean isActionModeActive = false;
    /**
     * Contacts currently picked for an action; select-all fills it from groupContacts, and
     * onDestroyActionMode and the back handler empty it, so it is empty again whenever no action
     * mode is running.
     */
    public static final ArrayList<Contact> selectedContacts = new ArrayList<Contact>();
    /**
     * Null whenever no action mode is live, because onDestroyActionMode resets it; every retitle
     * in this file checks for null first.
     */
    public static ActionMode actionMode;
    /**
     * With three contacts picked the title becomes "3 selected"; without a live action mode the
     * call does nothing.
     */
    public static void updateSelectionTitle() {
        if (actionMode != null)
            actionMode.setTitle(selectedContacts.size() + " selected");
    }
    public ImageView emptyActionView;
    public ImageView emptyIcon;
    public TextView emptyText;
    /**
     * Reset to false when the action mode ends; this file never reads it.
     */
    public boolean isSelecting = false;
    public MaterialToolbar toolbar;
    public String groupName;
    public RecyclerView recyclerView;
    /**
     * Provider row id of the group, taken from the "id" extra with a default of 0; it is the
     * filter value for membership queries and the GROUP_ROW_ID written or deleted in batches.
     */
    public long groupId;

    /**
     * Looks up phone-type data rows for the contact and keeps only the first row the provider
     * returns, since no sort order is given, so a contact with several numbers yields one of them.
     * Returns a new Contact carrying the id, photo URI and number, or null when the query gives no
     * cursor or no phone row.
     */
    public final Contact getContactWithPhone(String contactId) {
        String phoneNumber = null;
        String photoUri = null;
        String[] projection = {ContactsContract.CommonDataKinds.Phone.PHOTO_URI, ContactsContract.CommonDataKinds.Phone.NUMBER};
        Cursor phoneCursor = getContentResolver().query(
                ContactsContract.Data.CONTENT_URI,
                projection,
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ? AND " + ContactsContract.Data.MIMETYPE + " = ?",
                new String[]{contactId, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE}, null);

        // moveToFirst is false when the contact has no phone row, which sends control to the null
        // return below.
        if (phoneCursor != null && phoneCursor.moveToFirst()) {
            photoUri = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.PHOTO_URI));
            phoneNumber = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
            phoneCursor.close();
            Contact contact = new Contact();;
            contact.setContactId(contactId);
            contact.photoUri = photoUri;
            contact.setPhoneNumber(phoneNumber);
            return contact;
        }
        // Reached when the cursor exists but is empty; closing it here keeps the cursor from
        // leaking on the null path.
        if (phoneCursor != null) {
            phoneCursor.close();
        }
        return null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any findViewById call below, or each of those lookups
        // returns null.
        setContentView(R.layout.activity_groupview_con);
        FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        RelativeLayout ad_view_shimmer_container = findViewById(R.id.ad_view_shimmer_container);
        ShimmerFrameLayout shimmerContainer = findViewById(R.id.shimmer_container);

        // The banner is loaded only when all three containers exist in the layout; otherwise an
        // error is logged and the screen still builds.
        if (adContainerView != null && ad_view_shimmer_container != null && shimmerContainer != null) {
            // Pass these views to the banner ad setup method
            AdHelper.loadBanner(this,adContainerView, ad_view_shimmer_container, shimmerContainer);
        } else {
            Log.e("AdError", "One or more views not found");
        }
        // A fresh list per creation, so the adapter made below holds this instance's list and not
        // one left by an earlier instance.
        groupContacts = new ArrayList<>();
        toolbar = findViewById(R.id.toolbar2);
        AppBarLayout sss = findViewById(R.id.appbarlay);
        // Removing the outline provider also removes the elevation shadow the app bar would draw
        // from it.
        sss.setOutlineProvider(null);
        setSupportActionBar(toolbar);
        emptyText = findViewById(R.id.emptytxt);
        emptyIcon = findViewById(R.id.emptyIcon);
        emptyActionView = findViewById(R.id.my_custom_background_view);
        recyclerView = findViewById(R.id.recycleview);
        // The value 2 is the library's MODE_NIGHT_YES, so the dark empty-state image is used only
        // when night mode is forced on.
        if (AppCompatDelegate.getDefaultNightMode() == 2) {
            emptyIcon.setImageResource(R.drawable.lay_empty_logs_black);
        } else {
            emptyIcon.setImageResource(R.drawable.lay_empty_logs_acyh);
        }

        // A missing "GroupName" extra leaves the title null, and a missing "id" extra leaves
        // groupId at 0, which then filters every query below.
        groupName = getIntent().getStringExtra("GroupName");
        groupId = getIntent().getLongExtra("id", 0L);
        getSupportActionBar().setTitle(groupName);
        toolbar.setNavigationOnClickListener(new GroupViewClickListener(this, 0));

        ContentResolver contentResolver = getContentResolver();

        // Clear previous data
        groupContacts.clear();
        // Both lists are static and outlive the activity, so without clearing them a second visit
        // would append members to those of the first.
        allContacts.clear();

        // Query for group contacts
        Cursor cursor = null;
        try {
            // Each returned row is one raw contact's membership in the group, since DATA1 holds
            // the group row id for this mime type; a contact joined through two raw contacts
            // therefore yields two rows and appears twice.
            cursor = contentResolver.query(ContactsContract.Data.CONTENT_URI, new String[]{
                            ContactsContract.Data.CONTACT_ID,
                            ContactsContract.Data.DISPLAY_NAME}, ContactsContract.Data.DATA1 + " = ? AND " + ContactsContract.Data.MIMETYPE + " = ?",
                    new String[]{String.valueOf(groupId), ContactsContract.CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE}, null);

            if (cursor != null && cursor.moveToFirst()) {
                do {
                    String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Data.CONTACT_ID));
                    String displayName = cursor.getString(cursor.getColumnIndex(ContactsContract.Data.DISPLAY_NAME));

                    // Split the display name into parts
                    String[] nameParts = displayName.split("\\s+"); // Split by whitespace
                    // Splitting on runs of whitespace gives, for "Ann Marie van Dyke", first
                    // "Ann", middle "Marie" and last "van Dyke"; for "Ann Lee" the second word
                    // lands in middleName and lastName stays empty. A null display name makes
                    // split throw, which the catch below absorbs, leaving the members read so far.
                    String firstName = nameParts.length > 0 ? nameParts[0] : "";
                    String middleName = nameParts.length > 1 ? nameParts[1] : "";
                    String lastName = "";
                    // Parts from the third onward are joined with single spaces, so any extra
                    // whitespace between them in the display name is not kept.
                    if (nameParts.length > 2) {
                        StringBuilder lastNameBuilder = new StringBuilder();
                        // Build last name from remaining parts
                        for (int i = 2; i < nameParts.length; i++) {
                            lastNameBuilder.append(nameParts[i]);
                            if (i < nameParts.length - 1) {
                                lastNameBuilder.append(" "); // Add space between parts for readability
                            }
                        }
                        lastName = lastNameBuilder.toString();
                    }

                    // Create a new Contact object with split names
                    Contact contact = new Contact();
                    contact.setContactId(contactId);
                    contact.displayName = displayName;
                    contact.firstName = firstName;
                    contact.middleName = middleName;
                    contact.lastName = lastName;

                    // Get the phone number
                    Contact contactWithPhone = getContactWithPhone(contactId);
                    // One extra provider query runs per member; when it finds no phone row, photo
                    // and number stay unset on this contact.
                    if (contactWithPhone != null) {
                        contact.photoUri = contactWithPhone.photoUri;
                        contact.setPhoneNumber(contactWithPhone.phoneNumber);
                    }

                    // Get the email address
                    Cursor emailCursor = contentResolver.query(
                            ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                            new String[]{ContactsContract.CommonDataKinds.Email.DATA1},
                            ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = ?",
                            new String[]{contactId},
                            null);

                    if (emailCursor != null && emailCursor.moveToFirst()) {
                        String emailAddress = emailCursor.getString(emailCursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA1));
                    }
                    if (emailCursor != null) {
                        emailCursor.close();
                    }
                    // Add the contact object to the list
                    groupContacts.add(contact);
                    allContacts.add(contact);
                    Log.e("ContactHelper:::", "Contact ID: " + contactId + ", Name: " + displayName);

                } while (cursor.moveToNext());

                // Close the cursor
                cursor.close();
            }

            // Update the RecyclerView
            recyclerView.setLayoutManager(new LinearLayoutManagerWithSmoothScroller(RecyclerView.VERTICAL));
            // The adapter is given the shared list itself and this activity, so later changes to
            // groupContacts followed by notifyDataSetChanged are reflected without rebuilding it.
            ContactAdapter contactAdapter = new ContactAdapter();
            contactAdapter.contacts = groupContacts;
            contactAdapter.activity = this;
            contactAdapter.helper = this;
            contactAdapter.preferences = new TypedHolder(this, 27);
            SharedPreferences sharedPreferences = getSharedPreferences("MyPrefs", 0);
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
            adapter = contactAdapter;
            recyclerView.setAdapter(adapter);
            // The extra view stays visible in both states; only the empty text and icon swap with
            // the list.
            if (groupContacts.isEmpty()) {
                emptyText.setVisibility(View.VISIBLE);
                emptyIcon.setVisibility(View.VISIBLE);
                emptyActionView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            } else {
                emptyText.setVisibility(View.GONE);
                emptyIcon.setVisibility(View.GONE);
                emptyActionView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
            }
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Repeated outside the try so the empty state still matches the list when an exception
        // skipped the update inside it.
        if (groupContacts.isEmpty()) {
            emptyText.setVisibility(View.VISIBLE);
            emptyIcon.setVisibility(View.VISIBLE);
            emptyActionView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyText.setVisibility(View.GONE);
            emptyIcon.setVisibility(View.GONE);
            emptyActionView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
        }
        // Set after loading so it applies whether the group is empty or not.
        emptyActionView.setOnClickListener(new GroupViewClickListener(this, 1));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the toolbar menu that supplies the overflow item handled in
        // onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.group_menu_group_view, menu);
        menu.findItem(R.id.overflow);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();
        if (id == R.id.overflow) {
            // The popup is anchored to the overflow item's view, looked up by the same id as the
            // menu item, and themed through a wrapper context.
            View menuItemView = findViewById(R.id.overflow);
            Context wrapper1 = new ContextThemeWrapper(this, R.style.PopupMenu2);
            PopupMenu popup = new PopupMenu(wrapper1, menuItemView);
            popup.inflate(R.menu.menu_groupview_overflow);
            popup.setOnMenuItemClickListener(new ContactMenuClickListener(0, this));
            popup.show();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
        // Supplies the email, message, delete and select-all items that onActionItemClicked
        // dispatches on.
        MenuInflater inflater = mode.getMenuInflater();
        inflater.inflate(R.menu.group_menu_group_conta_action, menu);
        return true;
    }

    @Override
    public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // Forces the email, message and delete items into the action mode's overflow instead of
        // showing them as icons.
        MenuItem addGrup = menu.findItem(R.id.send_email_id);
        addGrup.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);

        MenuItem removeFav = menu.findItem(R.id.send_message_id);
        removeFav.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);

        MenuItem addFavorite = menu.findItem(R.id.delete_id);
        addFavorite.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        // Returning false reports to the framework that the menu was not updated.
        return false;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        // Every branch, and any unknown id, returns true, marking the click as handled.
        int id = item.getItemId();
        if (id == R.id.send_email_id) {
            // An empty selection shows a toast and returns without finishing the action mode, so
            // the user can go on selecting.
            if (selectedContacts.isEmpty()) {
                Toast.makeText(this, getString(R.string.sobtros), Toast.LENGTH_SHORT).show();
                return true;
            }

            if (selectedContacts.isEmpty()) {
                Toast.makeText(this, "No contacts selected to send email", Toast.LENGTH_SHORT).show();
                return true;
            }

            // Collect all email addresses
            ArrayList<String> emailList = new ArrayList<>();
            // One email query per selected contact; only the first address row is used, and
            // contacts with no address or an empty one are dropped from the list.
            for (Contact contact : selectedContacts) {
                String contactId = contact.contactId;
                // Query the Contacts Provider for the contact's email address
                String emailAddress = null;
                Cursor emailCursor = null;
                try {
                    emailCursor = getContentResolver().query(
                            ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                            null,
                            ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = ?",
                            new String[]{contactId},
                            null
                    );

                    // DATA is the same column as DATA1, which holds the address for email rows.
                    if (emailCursor != null && emailCursor.moveToFirst()) {
                        emailAddress = emailCursor.getString(emailCursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA));
                    }
                } finally {
                    if (emailCursor != null) {
                        emailCursor.close();
                    }
                }

                // Check if email is valid and add it to the list
                if (emailAddress != null && !emailAddress.isEmpty()) {
                    // For two contacts with addresses, the list ends up with both, in selection
                    // order.
                    emailList.add(emailAddress);
                }
            }

            // If no valid email addresses were found
            if (emailList.isEmpty()) {
                // The action mode is still finished after this toast, which clears the selection.
                Toast.makeText(this, "No valid email addresses found for selected contacts", Toast.LENGTH_SHORT).show();
            } else {
                // Now create an intent to send an email with the collected email addresses
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:" + TextUtils.join(",", emailList)));  // Multiple email addresses

                startActivity(emailIntent);
            }

            // Exit the action mode after performing the operation
            mode.finish();
        } else if (id == R.id.send_message_id) {
            if (selectedContacts.isEmpty()) {
                Toast.makeText(this, getString(R.string.sobtros), Toast.LENGTH_SHORT).show();
                return true;
            }

            if (selectedContacts.isEmpty()) {
                Toast.makeText(this, "No contacts selected to send message", Toast.LENGTH_SHORT).show();
                return true;
            }

            // Collect phone numbers
            ArrayList<String> phoneNumbers = new ArrayList<>();
            // Same pattern as the email branch: first phone row per contact, skipping contacts
            // with no number.
            for (Contact contact : selectedContacts) {
                String contactId = contact.contactId;
                // Query the Contacts Provider for phone numbers
                String phoneNumber = null;
                Cursor phoneCursor = null;
                try {
                    phoneCursor = getContentResolver().query(
                            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            null,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                            new String[]{contactId},
                            null
                    );

                    // The query has no sort order, so for a contact with several numbers whichever
                    // row comes first is used.
                    if (phoneCursor != null && phoneCursor.moveToFirst()) {
                        phoneNumber = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    }
                } finally {
                    if (phoneCursor != null) {
                        phoneCursor.close();
                    }
                }

                // Check if phone number is valid and add it to the list
                if (phoneNumber != null && !phoneNumber.isEmpty()) {
                    phoneNumbers.add(phoneNumber);
                }
            }

            // If no valid phone numbers were found
            if (phoneNumbers.isEmpty()) {
                Toast.makeText(this, "No valid phone numbers found for selected contacts", Toast.LENGTH_SHORT).show();
            } else {
                // Now create an intent to send SMS
                Intent smsIntent = new Intent(Intent.ACTION_SENDTO);
                // Two numbers become one URI such as "smsto:111,222", addressing one message to
                // all of them.
                smsIntent.setData(Uri.parse("smsto:" + TextUtils.join(",", phoneNumbers)));  // Multiple phone numbers

                startActivity(smsIntent);
            }

            // Exit the action mode after performing the operation
            mode.finish();
        } else if (id == R.id.delete_id) {
            if (selectedContacts.isEmpty()) {
                Toast.makeText(this, getString(R.string.sobtros), Toast.LENGTH_SHORT).show();
                return true;
            }
            if (selectedContacts.isEmpty()) {
                Toast.makeText(this, "No contacts selected to remove", Toast.LENGTH_SHORT).show();
                return true;
            }
            try {
                ArrayList<ContentProviderOperation> operations = new ArrayList<>();

                // One delete operation per selected contact that still has a raw contact;
                // selecting by CONTACT_ID removes this group's membership rows from every raw
                // contact of that contact. A non-numeric id makes parseLong throw, which skips the
                // whole batch through the catch below.
                for (Contact contact : selectedContacts) {
                    String contactId = contact.contactId;

                    // Check if the contact exists
                    Long rawContactId = getRawContactId(Long.parseLong(contactId));
                    // The raw contact id is used here only to confirm that the contact still
                    // exists.
                    if (rawContactId != null) {

                        // Remove the group membership entry for the contact from this group
                        operations.add(ContentProviderOperation.newDelete(ContactsContract.Data.CONTENT_URI)
                                .withSelection(ContactsContract.Data.CONTACT_ID + "=? AND " +
                                                ContactsContract.Data.MIMETYPE + "=? AND " +
                                                ContactsContract.CommonDataKinds.GroupMembership.GROUP_ROW_ID + "=?",
                                        new String[]{contactId, ContactsContract.CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE, String.valueOf(groupId)})
                                .build());

                    }
                }

                // Execute all operations
                ContentResolver contentResolver = getContentResolver();
                // All deletes go to the provider in one call; if it throws, the list and view are
                // left unchanged, and mode.finish below still ends the selection.
                contentResolver.applyBatch(ContactsContract.AUTHORITY, operations);

                // Clear the removed contacts from the adapter
                groupContacts.removeAll(selectedContacts);
                // Removing from groupContacts changes the adapter's own list, so this refresh
                // shows the removal without a new query.
                adapter.notifyDataSetChanged();
                // Cleared before the action mode ends; onDestroyActionMode clears it again.
                selectedContacts.clear();

                // Update the UI
                if (groupContacts.isEmpty()) {
                    emptyText.setVisibility(View.VISIBLE);
                    emptyIcon.setVisibility(View.VISIBLE);
                    emptyActionView.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    emptyText.setVisibility(View.GONE);
                    emptyIcon.setVisibility(View.GONE);
                    emptyActionView.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.VISIBLE);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            // Runs on success and on failure, so the action mode always ends after a delete
            // attempt.
            mode.finish(); // Close the action mode after removal
        } else if (id == R.id.select_all_id) {
            // Toggles by comparing counts only: with 5 members and 5 selected it clears to "0
            // selected", with 2 of 5 selected it selects all and shows "5 selected".
            if (selectedContacts.size() == groupContacts.size()) {
                selectedContacts.clear();
                if (actionMode != null) {
                    actionMode.setTitle(selectedContacts.size() + " selected");
                }
                adapter.notifyDataSetChanged();
            } else {
                selectedContacts.clear();
                selectedContacts.addAll(groupContacts);

                if (actionMode != null) {
                    actionMode.setTitle(selectedContacts.size() + " selected");
                }
                adapter.notifyDataSetChanged();
            }
        }
        return true;
    }

    @Override
    public final void onDestroyActionMode(ActionMode mode) {
        // Ending the action mode resets every piece of selection state; adapter must already be
        // set, which onCreate does.
        isActionModeActive = false;
        isSelecting = false;
        selectedContacts.clear();
        adapter.notifyDataSetChanged();
        actionMode = null;
    }

    /**
     * Returns the first raw contact id the provider gives for the contact, or null when there is
     * none or the query returns no cursor.
     */
    public final Long getRawContactId(long contactId) {
        String[] projection = {ContactsContract.RawContacts._ID};
        String selection = ContactsContract.RawContacts.CONTACT_ID + " = ?";
        String[] selectionArgs = {String.valueOf(contactId)};

        Cursor cursor = getContentResolver().query(
                ContactsContract.RawContacts.CONTENT_URI,
                projection,
                selection,
                selectionArgs,
                null
        );

        // The finally block closes the cursor on the early return as well as on the empty path.
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    return cursor.getLong(cursor.getColumnIndex(ContactsContract.RawContacts._ID));
                }
            } finally {
                cursor.close();
            }
        }
        return null;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result for request code 124 that came back with RESULT_OK, data and a
        // "selectedContactIds" extra is acted on; anything else is ignored.
        if (requestCode == 124 && resultCode == RESULT_OK && data != null) {
            if (!data.hasExtra("selectedContactIds")) return;

            // If the extra is not a string list this is null, and the set built from it throws,
            // which the catch below logs.
            ArrayList<String> selectedIds = data.getStringArrayListExtra("selectedContactIds");
            long groupId = this.groupId;

            try {
                // Retrieve current group contact IDs
                ArrayList<String> currentContactIds = getGroupContactIds(groupId);
                Log.d("GroupViewActivity", "Current Contacts in Group: " + currentContactIds);

                Set<String> selectedSet = new HashSet<>(selectedIds);
                Set<String> currentSet = new HashSet<>(currentContactIds);

                // Remove all current contacts from the group
                if (!currentContactIds.isEmpty()) {
                    // Membership is replaced rather than merged: with the group holding 1, 2 and 3
                    // and the picker returning 2 and 4, the rows for 1, 2 and 3 are deleted, then
                    // rows for 2 and 4 are inserted, leaving 2 and 4.
                    ArrayList<ContentProviderOperation> removeOps = new ArrayList<>();
                    for (String contactId : currentContactIds) {
                        removeOps.add(ContentProviderOperation.newDelete(ContactsContract.Data.CONTENT_URI)
                                .withSelection(ContactsContract.Data.CONTACT_ID + "=? AND " +
                                                ContactsContract.Data.MIMETYPE + "=? AND " +
                                                ContactsContract.CommonDataKinds.GroupMembership.GROUP_ROW_ID + "=?",
                                        new String[]{contactId, ContactsContract.CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE, String.valueOf(groupId)})
                                .build());
                        // Log the contact removal
                        Log.d("GroupViewActivity", "Prepared to Remove Contact: " + contactId);
                    }

                    if (!removeOps.isEmpty()) {
                        getContentResolver().applyBatch(ContactsContract.AUTHORITY, removeOps);
                        Log.d("GroupViewActivity", "Remove Operations Applied");
                    }
                }
                // Add newly selected contacts
                if (!selectedIds.isEmpty()) {
                    // Each insert attaches the membership to the contact's first raw contact only;
                    // ids with no raw contact are skipped.
                    ArrayList<ContentProviderOperation> addOps = new ArrayList<>();
                    for (String contactId : selectedIds) {
                        // Get the raw contact ID for the contact
                        Long rawContactId = getRawContactId(Long.parseLong(contactId));
                        // A null here means the contact is gone, so no membership row is written
                        // for it.
                        if (rawContactId != null) {
                            addOps.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                                    .withValue(ContactsContract.Data.RAW_CONTACT_ID, rawContactId)
                                    .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE)
                                    .withValue(ContactsContract.CommonDataKinds.GroupMembership.GROUP_ROW_ID, groupId)
                                    .build());
                            // Log the contact addition
                            Log.d("GroupViewActivity", "Prepared to Add Contact: " + contactId);
                        }
                    }
                    if (!addOps.isEmpty()) {
                        getContentResolver().applyBatch(ContactsContract.AUTHORITY, addOps);
                        Log.d("GroupViewActivity", "Add Operations Applied");
                    }
                }
                // Restarting with the same intent keeps the "GroupName" and "id" extras, so
                // onCreate reloads the updated membership; on an exception this is skipped and the
                // old list stays on screen.
                finish();
                startActivity(getIntent());
            } catch (Exception e) {
                Log.e("GroupViewActivity", "Error handling selected contacts", e);
            }
        }
    }

    /**
     * Uses the same group filter as onCreate's query and returns the contact id of each membership
     * row, with repeats when several raw contacts of one contact are members; the list is empty
     * when no rows match or the query gives no cursor.
     */
    public final ArrayList<String> getGroupContactIds(long groupId) {
        ArrayList<String> contactIds = new ArrayList<>();
        ContentResolver contentResolver = getContentResolver();
        String[] projection = {ContactsContract.Data.CONTACT_ID};
        String selection = ContactsContract.Data.DATA1 + "=? AND " + ContactsContract.Data.MIMETYPE + "=?";
        String[] selectionArgs = {String.valueOf(groupId), ContactsContract.CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE};

        Cursor cursor = null;
        try {
            cursor = contentResolver.query(ContactsContract.Data.CONTENT_URI, projection, selection, selectionArgs, null);
            if (cursor != null) {
                // moveToNext from the initial position visits every row, including the first.
                while (cursor.moveToNext()) {
                    contactIds.add(cursor.getString(cursor.getColumnIndex(ContactsContract.Data.CONTACT_ID)));
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return contactIds;
    }

    @Override
    public final void onBackPressed() {
        // While an action mode is live, back ends the selection instead of leaving the screen.
        if (isActionModeActive) {
            // Handle back pressed to deselect items
            selectedContacts.clear();
            // Finishing the action mode calls onDestroyActionMode, which also clears the selection
            // and resets actionMode to null.
            actionMode.finish();
            adapter.notifyDataSetChanged();
            isActionModeActive = false;
        } else {
            super.onBackPressed();
        }
    }
}
