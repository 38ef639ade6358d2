/*
 * Tests group management through the contacts provider. It covers the groups list, adding and
 * deleting groups, a group's member screen with its rename, delete, mail, message and remove
 * actions, and the contact picker that resets a group's members. setUp resets the static selection
 * state both group screens hold, then seeds three contacts and a Work group. The helpers write
 * group and membership rows directly and read them back by title or by contact id. Rows are read
 * from the RecyclerViews after idling the main looper, and settle() polls for the results the
 * tests must wait for, such as search filtering and the picker's list.
 */
package mahi.phone.call.contactbook;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds;
import android.view.ActionMode;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;
import java.util.function.BooleanSupplier;

import mahi.phone.call.contactbook.Activity.Con_GroupListActivity;
import mahi.phone.call.contactbook.Activity.Con_GroupViewActivity;
import mahi.phone.call.contactbook.Activity.Con_GroupsActivity;
import mahi.phone.call.contactbook.Activity.Con_MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GroupsTest {
    private ContentResolver resolver;
    /**
     * Contact ids of the three seeded contacts, and the id of the Work group.
     */
    private long ann, bob, cy, work;

    @Before
    public void setUp() throws Exception {
        resolver = Phone.setUp();
        // These fields are static, so a selection or action mode left by an earlier test would
        // otherwise carry over.
        Con_GroupsActivity.selectionActive = false;
        Con_GroupsActivity.selectedGroups.clear();
        Con_GroupViewActivity.isActionModeActive = false;
        Con_GroupViewActivity.selectedContacts.clear();
        // Ann has two numbers; member rows and messages are expected to use only the first.
        ann = Phone.addContact("Ann", "Lee", "555 0100", "555 0111");
        bob = Phone.addContact("Bob", "Ray", "555 0199");
        cy = Phone.addContact("Cy", "Dee", "555 0177");
        // Only Ann and Bob get email addresses.
        data(ann, CommonDataKinds.Email.CONTENT_ITEM_TYPE, "ann@example.org");
        data(bob, CommonDataKinds.Email.CONTENT_ITEM_TYPE, "bob@example.org");
        work = group("Work");
    }

    @Test
    public void mainMenuOpensTheGroups() {
        Con_MainActivity main = Robolectric.buildActivity(Con_MainActivity.class).setup().get();
        // The groups item in the main menu opens the groups screen.
        shadowOf(main).clickMenuItem(R.id.action_groups);
        assertEquals(Con_GroupsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void listsTheGroupsButSystemOnesWithCountsAndSearchFilters() throws Exception {
        member(ann, work);
        member(bob, work);
        // My Contacts and Family are not expected in the list below; Gym is, with no members.
        group("Gym");
        group("My Contacts");
        group("Family");
        Con_GroupsActivity a = Robolectric.buildActivity(Con_GroupsActivity.class).setup().get();
        // Each row is the group title followed by its member count; Work has Ann and Bob.
        assertEquals(asList("Work 2", "Gym 0"), groupRows(a));

        // The query "gy" matches Gym, so matching ignores case; settle waits until the adapter is
        // down to one row.
        a.searchView.setQuery("gy", false);
        settle(() -> Con_GroupsActivity.groupAdapter.getItemCount() == 1);
        assertEquals(asList("Gym 0"), groupRows(a));
    }

    @Test
    public void addDialogInsertsTheTypedGroup() {
        // With every group removed, the empty-state text shows; emptyText and addButton are static
        // fields on the screen.
        resolver.delete(ContactsContract.Groups.CONTENT_URI, null, null);
        Con_GroupsActivity a = Robolectric.buildActivity(Con_GroupsActivity.class).setup().get();
        assertEquals(View.VISIBLE, Con_GroupsActivity.emptyText.getVisibility());

        Con_GroupsActivity.addButton.performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        // Confirming with a blank name only shows a toast and keeps the dialog open.
        d.findViewById(R.id.dialogConfirmLayout).performClick();
        assertEquals("Please Enter Groupname", ShadowToast.getTextOfLatestToast());
        assertTrue(d.isShowing());

        ((EditText) d.findViewById(R.id.groupNameEditText)).setText("Book club");
        // A typed name closes the dialog, inserts the group and refreshes the list, hiding the
        // empty text.
        d.findViewById(R.id.dialogConfirmLayout).performClick();
        assertFalse(d.isShowing());
        assertEquals(asList("Book club"), titles());
        assertEquals(asList("Book club 0"), groupRows(a));
        assertEquals(View.GONE, Con_GroupsActivity.emptyText.getVisibility());
    }

    @Test
    public void deleteAsksThenDeletesTheSelectedGroups() {
        group("Gym");
        group("Pals");
        Con_GroupsActivity a = Robolectric.buildActivity(Con_GroupsActivity.class).setup().get();
        // A long press starts selection with that row picked.
        row(a.groupList, 0).performLongClick();
        ActionMode mode = Con_GroupsActivity.actionMode;
        assertEquals("1 selected", mode.getTitle().toString());

        // Select all on three rows picks all three; pressing it again clears them, so delete only
        // shows a toast.
        a.onActionItemClicked(mode, mode.getMenu().findItem(R.id.action_select_all));
        assertEquals("3 selected", mode.getTitle().toString());
        a.onActionItemClicked(mode, mode.getMenu().findItem(R.id.action_select_all));
        a.onActionItemClicked(mode, mode.getMenu().findItem(R.id.action_delete));
        assertEquals("Please select a group", ShadowToast.getTextOfLatestToast());

        // Rows are Work, Gym, Pals; tapping rows 0 and 2 picks Work and Pals.
        row(a.groupList, 0).performClick();
        row(a.groupList, 2).performClick();
        assertEquals("2 selected", mode.getTitle().toString());
        a.onActionItemClicked(mode, mode.getMenu().findItem(R.id.action_delete));
        // Delete asks first; the confirm frame in its dialog deletes the groups and ends selection
        // mode.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_delete_frame).performClick();
        assertEquals(asList("Gym"), titles());
        assertEquals(asList("Gym 0"), groupRows(a));
        assertFalse(Con_GroupsActivity.selectionActive);
    }

    @Test
    public void openingAGroupListsItsMembersWithTheirFirstNumber() {
        member(ann, work);
        member(bob, work);
        long gym = group("Gym");
        // This flag in the "settings" preferences is set so member rows show a phone number.
        RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0).edit().putBoolean("show_phonenumbers", true).commit();
        Con_GroupsActivity groups = Robolectric.buildActivity(Con_GroupsActivity.class).setup().get();
        // Tapping a group outside selection opens its member screen, passing the name in the
        // GroupName extra.
        row(groups.groupList, 0).performClick();
        Intent open = shadowOf(groups).getNextStartedActivity();
        assertEquals("Work", open.getStringExtra("GroupName"));

        Con_GroupViewActivity a = Robolectric.buildActivity(Con_GroupViewActivity.class, open).setup().get();
        assertEquals("Work", a.toolbar.getTitle().toString());
        // Each member is listed with only the first number, so 555 0111 never appears, and the row
        // shows the number without its space.
        assertEquals(asList("Ann Lee 5550100", "Bob Ray 5550199"), memberRows(a));
        // The toolbar's navigation button is found as an ImageButton child; tapping it finishes
        // the screen.
        ImageButton back = null;
        for (int i = 0; i < a.toolbar.getChildCount(); i++) {
            if (a.toolbar.getChildAt(i) instanceof ImageButton) back = (ImageButton) a.toolbar.getChildAt(i);
        }
        back.performClick();
        assertTrue(a.isFinishing());

        // A group with no members shows the empty text and hides the list.
        Con_GroupViewActivity empty = view(gym, "Gym");
        assertEquals(View.VISIBLE, empty.emptyText.getVisibility());
        assertEquals(View.GONE, empty.recyclerView.getVisibility());
    }

    @Test
    public void groupMenuRenamesOrDeletesTheGroup() {
        member(ann, work);
        Con_GroupViewActivity a = view(work, "Work");
        // Rename opens a dialog prefilled with the current name.
        EditText name = (EditText) overflow(a, R.id.rename_group).findViewById(R.id.groupNameEditText);
        assertEquals("Work", name.getText().toString());
        // A name of only spaces is rejected with a toast, and the title stays Work.
        name.setText("  ");
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogConfirmLayout).performClick();
        assertEquals("Please enter a valid group name", ShadowToast.getTextOfLatestToast());
        assertEquals(asList("Work"), titles());

        ((EditText) overflow(a, R.id.rename_group).findViewById(R.id.groupNameEditText)).setText(" Team ");
        // The name is trimmed before saving, so " Team " becomes Team in both the provider and the
        // toolbar.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogConfirmLayout).performClick();
        assertEquals(asList("Team"), titles());
        assertEquals("Team", a.toolbar.getTitle().toString());

        // Delete confirms in a dialog, removes the group and its membership rows, and closes the
        // screen.
        overflow(a, R.id.delete_group).findViewById(R.id.dialogConfirmLayout).performClick();
        assertEquals(asList(), titles());
        assertEquals(0, members(work).size());
        assertTrue(a.isFinishing());
    }

    @Test
    public void selectedMembersCanBeMailedMessagedOrRemoved() {
        member(ann, work);
        member(bob, work);
        member(cy, work);
        Con_GroupViewActivity a = view(work, "Work");
        // Selects Ann and Bob, rows 0 and 1.
        ActionMode mode = select(a, 0, 1);
        a.onActionItemClicked(mode, mode.getMenu().findItem(R.id.send_email_id));
        Intent mail = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The selected members' addresses are joined with commas into one mailto URI.
        assertEquals("mailto:ann@example.org,bob@example.org", mail.getDataString());

        mode = select(a, 0, 1);
        a.onActionItemClicked(mode, mode.getMenu().findItem(R.id.send_message_id));
        // The message URI carries each member's first number as stored, spaces kept, unlike the
        // list rows.
        assertEquals("smsto:555 0100,555 0199", shadowOf(a).getNextStartedActivity().getDataString());

        mode = select(a, 0, 1);
        a.onActionItemClicked(mode, mode.getMenu().findItem(R.id.delete_id));
        // Removing deletes only membership rows: Cy stays in the group and all three contacts
        // still exist.
        assertEquals(new TreeSet<>(asList(String.valueOf(cy))), members(work));
        assertEquals(asList("Cy Dee"), memberRows(a));
        assertEquals(3, count(ContactsContract.Contacts.CONTENT_URI));

        // The old action mode is reused after the removal; with nothing selected, the action only
        // shows a toast.
        a.onActionItemClicked(mode, mode.getMenu().findItem(R.id.send_email_id));
        assertEquals("Select a contact first", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pickerSetsTheGroupsMembersToTheChosenContacts() throws Exception {
        member(ann, work);
        Con_GroupViewActivity a = view(work, "Work");
        // This view starts the contact picker for a result, with request code 124.
        a.emptyActionView.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(124, pick.requestCode);

        Con_GroupListActivity list = Robolectric.buildActivity(Con_GroupListActivity.class, pick.intent).setup().get();
        // settle waits until all three contacts are listed.
        settle(() -> list.groupAdapter.getItemCount() == 3);
        // Current members start ticked.
        assertTrue(checkBox(list, "Ann Lee").isChecked());
        assertFalse(checkBox(list, "Bob Ray").isChecked());
        checkBox(list, "Bob Ray").performClick();
        // A tap on the row records the choice once, as a tap on the box does.
        ((View) checkBox(list, "Cy Dee").getParent()).performClick();
        assertTrue(checkBox(list, "Cy Dee").isChecked());
        // Unticking Ann leaves Bob and Cy.
        checkBox(list, "Ann Lee").performClick();
        list.findViewById(R.id.CreateGroupButton).performClick();
        // The create button returns the ticked ids as strings, in list order.
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        Intent chosen = shadowOf(list).getResultIntent();
        assertEquals(asList(String.valueOf(bob), String.valueOf(cy)), chosen.getStringArrayListExtra("selectedContactIds"));

        // Feeding the result back sets the group's members to exactly the chosen ids, removing
        // Ann, and opens the member screen for Work again.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, chosen);
        assertEquals(new TreeSet<>(asList(String.valueOf(bob), String.valueOf(cy))), members(work));
        assertEquals("Work", shadowOf(a).getNextStartedActivity().getStringExtra("GroupName"));
    }

    /**
     * Opens the member screen for a group, passing its id and name as extras.
     */
    private Con_GroupViewActivity view(long id, String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Con_GroupViewActivity.class)
                .putExtra("GroupName", name).putExtra("id", id);
        return Robolectric.buildActivity(Con_GroupViewActivity.class, intent).setup().get();
    }

    /** Opens the group screen's overflow menu, picks an item and returns the dialog it shows. */
    private static Dialog overflow(Con_GroupViewActivity a, int item) {
        shadowOf(a).clickMenuItem(R.id.overflow);
        android.widget.PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the popup's listener directly with the chosen item, as a tap on that item would.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
        return ShadowDialog.getLatestDialog();
    }

    /** Long-presses the first row and taps the others; returns the action mode. */
    private static ActionMode select(Con_GroupViewActivity a, int first, int... more) {
        row(a.recyclerView, first).performLongClick();
        for (int r : more) row(a.recyclerView, r).performClick();
        // actionMode is static and is set by the long press.
        return Con_GroupViewActivity.actionMode;
    }

    private static View row(RecyclerView list, int position) {
        // Idles first so pending adapter updates are laid out; findViewHolderForAdapterPosition
        // returns null for a position not laid out, and the dereference then throws.
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * One "title count" string per group row, read from the laid-out views.
     */
    private static List<String> groupRows(Con_GroupsActivity a) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < Con_GroupsActivity.groupAdapter.getItemCount(); i++) {
            View v = row(a.groupList, i);
            rows.add(text(v, R.id.base_list_item_title) + " " + text(v, R.id.base_list_item_subtitle));
        }
        return rows;
    }

    private static List<String> memberRows(Con_GroupViewActivity a) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < Con_GroupViewActivity.adapter.getItemCount(); i++) {
            View v = row(a.recyclerView, i);
            // Trimmed so that a row with no number shown reads as the name alone, for example "Cy
            // Dee".
            rows.add((text(v, R.id.name) + " " + text(v, R.id.phone)).trim());
        }
        return rows;
    }

    /**
     * Finds a picker row by its shown name and returns that row's checkbox; fails the test if no
     * row has that name.
     */
    private static CheckBox checkBox(Con_GroupListActivity list, String name) {
        for (int i = 0; i < list.groupAdapter.getItemCount(); i++) {
            View v = row(list.groupRecyclerView, i);
            if (text(v, R.id.name).equals(name)) return v.findViewById(R.id.checkbox);
        }
        throw new AssertionError(name + " not listed");
    }

    private static String text(View row, int id) {
        // Trims the text and collapses each whitespace run to one space, so layout spacing does
        // not affect comparisons.
        return ((TextView) row.findViewById(id)).getText().toString().trim().replaceAll("\\s+", " ");
    }

    /**
     * Polls up to 300 times, 10 ms apart (about three seconds), idling the main looper each round
     * so posted results land; fails if the condition still does not hold.
     */
    private static void settle(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Inserts a Groups row and returns its id from the returned URI.
     */
    private long group(String title) {
        ContentValues v = new ContentValues();
        v.put(ContactsContract.Groups.TITLE, title);
        return Long.parseLong(resolver.insert(ContactsContract.Groups.CONTENT_URI, v).getLastPathSegment());
    }

    /**
     * A membership is a Data row whose data1 holds the group id as a string.
     */
    private void member(long contact, long group) {
        data(contact, CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE, String.valueOf(group));
    }

    /**
     * Looks up the contact's first raw contact and attaches one Data row of the given type to it.
     */
    private void data(long contact, String mime, String data1) {
        ContentValues v = new ContentValues();
        try (Cursor c = resolver.query(ContactsContract.RawContacts.CONTENT_URI, new String[]{ContactsContract.RawContacts._ID},
                ContactsContract.RawContacts.CONTACT_ID + " = ?", new String[]{String.valueOf(contact)}, null)) {
            c.moveToFirst();
            v.put(ContactsContract.Data.RAW_CONTACT_ID, c.getLong(0));
        }
        v.put(ContactsContract.Data.MIMETYPE, mime);
        v.put(ContactsContract.Data.DATA1, data1);
        resolver.insert(ContactsContract.Data.CONTENT_URI, v);
    }

    private List<String> titles() {
        List<String> titles = new ArrayList<>();
        try (Cursor c = resolver.query(ContactsContract.Groups.CONTENT_URI, new String[]{ContactsContract.Groups.TITLE}, null, null, null)) {
            while (c.moveToNext()) titles.add(c.getString(0));
        }
        return titles;
    }

    /**
     * Contact ids of every membership row for the group, in a sorted set so comparisons ignore
     * order and repeats.
     */
    private TreeSet<String> members(long group) {
        TreeSet<String> ids = new TreeSet<>();
        try (Cursor c = resolver.query(ContactsContract.Data.CONTENT_URI, new String[]{ContactsContract.Data.CONTACT_ID},
                ContactsContract.Data.MIMETYPE + " = ? AND " + ContactsContract.Data.DATA1 + " = ?",
                new String[]{CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE, String.valueOf(group)}, null)) {
            while (c.moveToNext()) ids.add(c.getString(0));
        }
        return ids;
    }

    /**
     * Number of rows the provider returns for the URI.
     */
    private int count(android.net.Uri uri) {
        try (Cursor c = resolver.query(uri, null, null, null, null)) {
            return c.getCount();
        }
    }
}
