/*
 * Shows the device's user contact groups in a list, with search, multi-select and delete of
 * selected groups. reloadGroups queries the contacts provider, wraps each kept group in a Contact,
 * rebuilds the adapter and toggles the empty view; onCreate and onResume both call it. Selection
 * state lives in static fields that the adapter and listeners share with this activity, and the
 * contextual ActionMode callbacks clear that state. deleteGroup removes a single group found by
 * title through a batch operation.
 */
package mahi.phone.call.contactbook.Activity;


import app.contact.dialog.ActionClickListener;
import app.contact.dialog.BaseActivity;
import app.contact.dialog.DialogRowClickListener;
import app.contact.dialog.GroupsClickListener;

import app.adapter.ContactActivityHolder;
import app.adapter.GroupAdapter;

import app.holder.WebsiteDetailHolder;

import helpers.DialogLayoutHelper;

import android.app.Dialog;
import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.graphics.Rect;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatDelegate;

import java.util.ArrayList;

import app.model.Contact;

import app.search.FutureHolder;

import listeners.SearchClearedWatcher;

import mahi.phone.call.contactbook.R;

public class Con_GroupsActivity extends BaseActivity implements ContactActivityHolder, ActionMode.Callback {
    /**
     * Static and created once, so the selection outlives any one activity instance; every path
     * that leaves selection mode clears it.
     */
    public static final ArrayList selectedGroups;
    public static GroupAdapter groupAdapter;
    /**
     * Static flag that the back handler checks to choose between leaving selection mode and
     * closing the screen.
     */
    public static boolean selectionActive;
    public static ImageView emptyIcon;
    public static TextView emptyText;
    public static RecyclerView groupList;
    public static ActionMode actionMode;
    public static ImageView addButton;
    public SearchView searchView;
    public ImageView searchButton;
    public EditText searchEditText;
    /**
     * Holds the Contact wrappers built by reloadGroups; select-all copies them into selectedGroups
     * and compares its size with theirs.
     */
    public ArrayList groups;
    /**
     * Only ever set to false in this class, in the constructor and when the action mode is
     * destroyed.
     */
    public boolean inSelection;

    static {
        selectedGroups = new ArrayList();
    }


    public Con_GroupsActivity() {
        inSelection = false;
    }

    public final void reloadGroups() {
        // The list is emptied first, so each reload replaces the groups rather than appending to
        // them.
        groups.clear();
        ContentResolver contentResolver = getContentResolver();
        Cursor cursor = contentResolver.query(ContactsContract.Groups.CONTENT_URI, null, null, null, null);

        if (cursor != null) {
            while (cursor.moveToNext()) {
                String groupTitle = cursor.getString(cursor.getColumnIndex(ContactsContract.Groups.TITLE));
                // Titles are compared exactly, so a group with a null title is skipped along with
                // the excluded names.
                long groupId = cursor.getLong(cursor.getColumnIndex(ContactsContract.Groups._ID));

                // Skip system groups by checking against known system group names
                if (groupTitle != null && !groupTitle.equals("My Contacts")
                        && !groupTitle.equals("Starred in Android")
                        && !groupTitle.equals("Friends")
                        && !groupTitle.equals("Family")
                        && !groupTitle.equals("Coworkers")) {

                    // Fetch the count of contacts in this group
                    Cursor groupMembersCursor = contentResolver.query(
                            ContactsContract.Data.CONTENT_URI,
                            new String[]{ContactsContract.CommonDataKinds.GroupMembership.CONTACT_ID},
                            ContactsContract.CommonDataKinds.GroupMembership.GROUP_ROW_ID + "=?",
                            new String[]{String.valueOf(groupId)},
                            null
                    );

                    // The count is the number of data rows whose group membership points at this
                    // group id, and it is zero if the member query returns no cursor.
                    int contactCount = (groupMembersCursor != null) ? groupMembersCursor.getCount() : 0;
                    if (groupMembersCursor != null) {
                        groupMembersCursor.close();
                    }
                    // Create a Contact object to represent the group
                    Contact contact = new Contact();
                    // The group row id is carried in timestamp and the member count in position,
                    // since Contact is reused as the row model.
                    contact.timestamp = groupId;
                    contact.rawName = groupTitle;

                    // Pick a color index from the group id
                    contact.applyColor(Math.abs(Long.valueOf(groupId).hashCode()) % 7);

                    // Set the count of contacts in this group
                    contact.position = contactCount; // Use the member count

                    groups.add(contact);
                }
            }
            cursor.close();
        } else {
            Log.e("BottomGroupFragment", "Failed to fetch groups from contacts");
        }

        // A new adapter is built on every reload and written to the static field, so listeners
        // that read groupAdapter get the one bound to the current list.
        groupAdapter = new GroupAdapter(groups, this, this);
        groupList.setAdapter(groupAdapter);
        groupAdapter.notifyDataSetChanged();

        // Update visibility of empty view and list
        if (groups.isEmpty()) {
            emptyText.setVisibility(View.VISIBLE);
            emptyIcon.setVisibility(View.VISIBLE);
            addButton.setVisibility(View.VISIBLE);
            groupList.setVisibility(View.GONE);
        } else {
            emptyText.setVisibility(View.GONE);
            emptyIcon.setVisibility(View.GONE);
            // The add button is left alone in this branch, so it keeps whatever visibility it
            // already had.
            groupList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onBackPressed() {
        if (selectionActive) {
            // The selection is cleared before finish(); finish() also runs onDestroyActionMode,
            // which repeats the reset and nulls actionMode.
            selectedGroups.clear();
            actionMode.finish();
            groupAdapter.notifyDataSetChanged();
            selectionActive = false;
        } else {
            finish();
        }
    }

    @Override
    public final boolean onActionItemClicked(ActionMode actionMode2, MenuItem item) {
        int itemId = item.getItemId();
        // Only select-all and delete are handled here; any other item returns false so the click
        // is not consumed.
        if (itemId != R.id.action_select_all) {
            if (itemId != R.id.action_delete) {
                return false;
            }
            // The delete listener receives the shared static list itself, so it sees exactly the
            // groups selected when the dialog opened.
            ArrayList arrayList = selectedGroups;
            if (arrayList.isEmpty()) {
                Toast.makeText(this, getString(R.string.please_select_a_group), Toast.LENGTH_SHORT).show();
                return true;
            }
            Rect rect = new Rect();
            getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            Dialog build = new Dialog(this, R.style.BottomSheetDialogTheme);
            build.requestWindowFeature(Window.FEATURE_NO_TITLE);
            ((FrameLayout) DialogLayoutHelper.layoutAndFindView(DialogLayoutHelper.prepareDialog(build, false, true, R.layout.dialog_delete_group, 2), (int) (((double) rect.width()) * 0.9d), -2, build, R.id.dialog_delete_frame)).setOnClickListener(new ActionClickListener(this, build, arrayList, 4));
            FrameLayout frameLayout = (FrameLayout) build.findViewById(R.id.dialog_cancel_frame);
            frameLayout.setOnClickListener(new DialogRowClickListener(this, 19, build));
            build.show();
            return true;
        } else if (selectedGroups.size() == groups.size()) {
            selectedGroups.clear();
            updateSelectionTitle();
            groupAdapter.notifyDataSetChanged();
            return true;
        } else {
            selectedGroups.clear();
            selectedGroups.addAll(groups);
            updateSelectionTitle();
            groupAdapter.notifyDataSetChanged();
            return true;
        }
    }

    @Override
    public final boolean onCreateActionMode(ActionMode actionMode2, Menu menu) {
        actionMode2.getMenuInflater().inflate(R.menu.menu_action_mode, menu);
        return true;
    }

    @Override
    public final void onDestroyActionMode(ActionMode actionMode2) {
        // Runs however the mode ends, whether by back press, the close button or finish(), so
        // every exit resets the selection and redraws the rows.
        selectionActive = false;
        inSelection = false;
        selectedGroups.clear();
        groupAdapter.notifyDataSetChanged();
        actionMode = null;
    }

    @Override
    public final boolean onPrepareActionMode(ActionMode actionMode2, Menu menu) {
        // Returning false tells the framework that the menu inflated in onCreateActionMode needs
        // no update.
        return false;
    }

    /**
     * Static so that other classes can refresh the count; it does nothing while no action mode is
     * running.
     */
    public static void updateSelectionTitle() {
        ActionMode actionMode2 = actionMode;
        if (actionMode2 != null) {
            actionMode2.setTitle(selectedGroups.size() + " selected");
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_con_groups);
        ((ImageView) findViewById(R.id.Con_back)).setOnClickListener(new GroupsClickListener(this, 0));
        addButton = (ImageView) findViewById(R.id.con_all_add_icon);
        emptyText = (TextView) findViewById(R.id.online_empty_text);
        emptyIcon = (ImageView) findViewById(R.id.con_all_empty_icon);
        groups = new ArrayList();
        groupList = (RecyclerView) findViewById(R.id.grop_list);
        // Mode 2 is AppCompatDelegate.MODE_NIGHT_YES, which picks the dark empty-state image.
        if (AppCompatDelegate.getDefaultNightMode() == 2) {
            emptyIcon.setImageResource(R.drawable.ic_empty_bg_dark);
        } else {
            emptyIcon.setImageResource(R.drawable.ic_empty_bg);
        }

        searchView = (SearchView) findViewById(R.id.group_search);
        searchView.setFocusable(false);
        searchEditText = (EditText) searchView.findViewById(R.id.search_src_text);
        ((InputMethodManager) getSystemService("input_method")).hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
        EditText editText = searchEditText;
        editText.setTextColor(getResources().getColor(R.color.black));
        searchEditText.setHintTextColor(getResources().getColor(R.color.black));
        searchEditText.addTextChangedListener(new SearchClearedWatcher(3, this));

        searchButton = (ImageView) searchView.findViewById(R.id.search_mag_icon);
        searchButton.setImageResource(R.drawable.ic_search_black);
        searchButton.setOnClickListener(new GroupsClickListener(this, 1));

        searchView.setOnClickListener(new WebsiteDetailHolder(1, this));
        searchView.setOnQueryTextListener(new FutureHolder(8, this));

        groupList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is set before reloadGroups runs, and reloadGroups then replaces it with one
        // built from the loaded groups.
        groupAdapter = new GroupAdapter(groups, this, this);
        groupList.setAdapter(groupAdapter);
        reloadGroups();
        // Runs after reloadGroups, so the empty view reflects the freshly loaded list.
        if (groups.isEmpty()) {
            emptyText.setVisibility(View.VISIBLE);
            emptyIcon.setVisibility(View.VISIBLE);
            addButton.setVisibility(View.VISIBLE);
            groupList.setVisibility(View.GONE);
        } else {
            emptyText.setVisibility(View.GONE);
            emptyIcon.setVisibility(View.GONE);
            groupList.setVisibility(View.VISIBLE);
        }

        addButton.setOnClickListener(new GroupsClickListener(this, 2));
    }

    /**
     * Only the first group that matches the title is deleted; the list on screen is not reloaded
     * here.
     */
    public final void deleteGroup(String groupName) {
        ContentResolver contentResolver = getContentResolver();
        // -1 means not found, because no cursor row set the id.
        long groupId = -1;

        // Query for the group by name (title)
        Cursor cursor = contentResolver.query(ContactsContract.Groups.CONTENT_URI, new String[]{ContactsContract.Groups._ID},
                ContactsContract.Groups.TITLE + "=?", new String[]{groupName}, null);

        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    groupId = cursor.getLong(0); // Get the group ID
                }
            } finally {
                cursor.close();
            }
        }

        if (groupId != -1) {
            // Create a ContentProviderOperation to delete the group using its ID
            ArrayList<ContentProviderOperation> ops = new ArrayList<>();
            // With CALLER_IS_SYNCADAPTER set to true, the provider removes the group row instead
            // of only marking it deleted.
            ops.add(ContentProviderOperation.newDelete(
                            ContentUris.withAppendedId(ContactsContract.Groups.CONTENT_URI, groupId).buildUpon()
                                    .appendQueryParameter(ContactsContract.CALLER_IS_SYNCADAPTER, "true")
                                    .build())
                    .build());

            // A failed batch is logged and swallowed, so callers get no signal of failure.
            try {
                // Apply batch operation to delete the group
                contentResolver.applyBatch(ContactsContract.AUTHORITY, ops);
                Log.d("deleteGroup", "Group deleted successfully with title: " + groupName);
            } catch (Exception e) {
                Log.e("deleteGroup", "Error deleting group with title: " + groupName, e);
            }
        } else {
            Log.e("deleteGroup", "Group with title " + groupName + " not found.");
        }
    }



    @Override
    public final void onResume() {
        super.onResume();
        // The list is refreshed on every return to the screen, so groups changed elsewhere show
        // up; on first launch this follows the load in onCreate.
        reloadGroups();
    }

    @Override
    public final void onDestroy() {
        // The static views are cleared only if they still belong to this instance, so a stale
        // activity being destroyed does not wipe the state of a newer instance that replaced them.
        if (groupList != null && groupList == findViewById(R.id.grop_list)) {
            if (actionMode != null) {
                actionMode.finish();
            }
            actionMode = null;
            groupAdapter = null;
            emptyIcon = null;
            emptyText = null;
            groupList = null;
            addButton = null;
        }
        super.onDestroy();
    }
}
