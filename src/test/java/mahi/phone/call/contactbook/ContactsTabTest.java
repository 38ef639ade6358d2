/*
 * Robolectric tests for page 0 of Con_MainActivity, where BottomContactsFragment lists contacts
 * under letter headers with a count, a favourites strip and a selection mode. The fragment exposes
 * its views and selection state as static fields, so setUp resets the selection state and the
 * tests read the views directly. Contacts load in the background, so open and the delete test poll
 * with waitFor until the count or the empty text appears. rows flattens the visible rows into
 * "header|name|" text, and settings are written through prefs or the "ContactFields" file before
 * open.
 */
package mahi.phone.call.contactbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.ContactsContract;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import app.model2.TypedHolder;
import contacts.ui.BottomContactsFragment;
import fastscroll.app.fastscrollalphabetindex.AlphabetIndexFastScrollRecyclerView;
import mahi.phone.call.contactbook.Activity.Con_EditContactActivity;
import mahi.phone.call.contactbook.Activity.Con_InformationActivity;
import mahi.phone.call.contactbook.Activity.Con_MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The contacts tab (page 0 of the main screen) over the contacts provider stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ContactsTabTest {
    /**
     * Rebuilt by each open call; tests read started intents and strings from it.
     */
    private Con_MainActivity activity;

    @Before
    public void setUp() {
        Phone.setUp();
        // Static fields outlive a single test in the same JVM, so selection left over from one
        // test would change the titles and clicks of the next.
        BottomContactsFragment.selectedContacts.clear();
        BottomContactsFragment.selectionMode = false;
        BottomContactsFragment.actionMode = null;
    }

    @Test
    public void listsTheContactsSortedUnderLetterHeadersWithTheCount() throws Exception {
        // The first names mix cases and digits: "al Cole" sorts before "Anna Berg" under A, and "1
        // Up" and "2 Go" go under "#" at the end.
        Phone.addContact("Bob", "Stone", "555 0200");
        Phone.addContact("2", "Go", "222");
        Phone.addContact("Anna", "Berg", "555 0100");
        Phone.addContact("1", "Up", "111");
        Phone.addContact("al", "Cole", "555 0300");
        open();

        assertEquals("Contacts (5)", BottomContactsFragment.contactsCountText.getText().toString());
        AlphabetIndexFastScrollRecyclerView list = BottomContactsFragment.contactsRecycler;
        assertTrue(rows(list), rows(list).startsWith("A|al Cole|Anna Berg|B|Bob Stone|"));
        // Touching "#" at the foot of the index bar scrolls to it; digit names keep their order there.
        RectF bar = list.barRect(3);
        // A down and an up near the bottom of the index bar touch its last entry.
        long t = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bar.centerX(), bar.bottom - 1, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, bar.centerX(), bar.bottom - 1, 0));
        idle();
        assertTrue(rows(list), rows(list).endsWith("B|Bob Stone|#|1 Up|2 Go|"));
        // With no starred contact the favourites strip is hidden.
        assertEquals(View.GONE, BottomContactsFragment.favouritesRecycler.getVisibility());
        assertEquals(View.GONE, BottomContactsFragment.emptyText.getVisibility());
    }

    @Test
    public void rowsFollowTheNameNumberPhotoAndTextSizeSettings() throws Exception {
        Phone.addContact("Anna", "Berg", "555 0100");
        // With checkboxState2 and checkboxState3 off, the row is expected to show only "Anna".
        RuntimeEnvironment.getApplication().getSharedPreferences("ContactFields", 0).edit()
                .putBoolean("checkboxState2", false).putBoolean("checkboxState3", false).commit();
        // Turns numbers on, photos off and sets the text size to "Large", which the row is
        // expected to draw at 18 sp.
        prefs().putBoolean("show_phonenumbers", true).putBoolean("show_contactthumbnails", false)
                .putString("font_size", "Large").commit();
        open();

        // Child 0 is the "A" header, so child 1 is Anna's row.
        View row = BottomContactsFragment.contactsRecycler.getChildAt(1);
        TextView name = row.findViewById(R.id.tv_contact_name);
        assertEquals("Anna", name.getText().toString());
        assertEquals("5550100", ((TextView) row.findViewById(R.id.tv_contact_number)).getText().toString());
        // The 18 sp text size is compared in pixels through scaledDensity.
        assertEquals(18f * name.getResources().getDisplayMetrics().scaledDensity, name.getTextSize(), 0.01f);
        assertEquals(View.GONE, row.findViewById(R.id.ph_layout).getVisibility());
    }

    @Test
    public void anEmptyPhoneShowsTheEmptyState() throws Exception {
        open();
        assertEquals(View.VISIBLE, BottomContactsFragment.emptyText.getVisibility());
        assertEquals(activity.getString(R.string.no_contacts_found_therefore_we_can_t_do_any_arrangement),
                BottomContactsFragment.emptyText.getText().toString());
    }

    @Test
    public void tappingAContactDoesWhatTheContactClickSettingSays() throws Exception {
        long id = Phone.addContact("Anna", "Berg", "555 0100");
        open();
        View row = BottomContactsFragment.contactsRecycler.getChildAt(1);

        // Under the default setting a tap opens the details screen with the id, name and
        // digits-only number.
        row.performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(Con_InformationActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(String.valueOf(id), details.getStringExtra("id"));
        assertEquals("Anna Berg", details.getStringExtra("name"));
        assertEquals("5550100", details.getStringExtra("number"));

        // Under this setting a tap opens the number picker and calls the number as stored, spaces
        // included.
        prefs().putString("ContactClick", activity.getString(R.string.onehundredandten)).commit();
        row.performClick();
        clickFirstNumber();
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:555 0100", call.getData().toString());

        // Under this setting a tap opens the edit screen for the same id.
        prefs().putString("ContactClick", activity.getString(R.string.onehundredandforty)).commit();
        row.performClick();
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(Con_EditContactActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(String.valueOf(id), edit.getStringExtra("id"));
    }

    @Test
    public void starredContactsShowInTheFavouritesStrip() throws Exception {
        long id = Phone.addContact("Anna", "Berg", "555 0100");
        Phone.addContact("Bob", "Stone", "555 0200");
        ContentValues starred = new ContentValues();
        starred.put(ContactsContract.Contacts.STARRED, 1);
        // Stars Anna only, so she is the single favourite.
        RuntimeEnvironment.getApplication().getContentResolver().update(ContactsContract.Contacts.CONTENT_URI, starred,
                ContactsContract.Contacts._ID + " = ?", new String[]{String.valueOf(id)});
        open();

        assertEquals(View.VISIBLE, BottomContactsFragment.favouritesRecycler.getVisibility());
        assertEquals(View.VISIBLE, BottomContactsFragment.favouritesEmptyText.getVisibility());
        assertEquals("Anna Berg|", rows(BottomContactsFragment.favouritesRecycler));
    }

    @Test
    public void aSwipeOpensTheNumberPickerToCallOrMessage() throws Exception {
        Phone.addContact("Anna", "Berg", "555 0100");
        Phone.addContact("Bob", "Stone", "555 0200");
        // The swipe gesture only acts when "swipe_action" is on.
        prefs().putBoolean("swipe_action", true).commit();
        open();

        // Child 3 is Bob (A header, Anna, B header, Bob); a right swipe leads to a call, a left
        // swipe on Anna's row leads to a message.
        swipe(BottomContactsFragment.contactsRecycler.getChildAt(3), true);
        clickFirstNumber();
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("555 0200", call.getData().getSchemeSpecificPart());

        swipe(BottomContactsFragment.contactsRecycler.getChildAt(1), false);
        clickFirstNumber();
        Intent message = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, message.getAction());
        assertEquals("smsto:555 0100", message.getData().toString());
    }

    @Test
    public void aLongPressSelectsTapsToggleAndShareSendsAVCard() throws Exception {
        Phone.addContact("Anna", "Berg", "555 0100");
        Phone.addContact("Bob", "Stone", "555 0200");
        open();
        RecyclerView list = BottomContactsFragment.contactsRecycler;

        // A long press starts selection mode with that row selected, and later taps toggle rows in
        // and out of the selection.
        list.getChildAt(1).performLongClick();
        idle();
        assertEquals("1 selected", BottomContactsFragment.actionMode.getTitle().toString());
        list.getChildAt(3).performClick();
        assertEquals("2 selected", BottomContactsFragment.actionMode.getTitle().toString());
        list.getChildAt(3).performClick();
        assertEquals("1 selected", BottomContactsFragment.actionMode.getTitle().toString());
        // Select-all first selects both contacts and, pressed again, clears the selection.
        action(R.id.selectAll);
        assertEquals("2 selected", BottomContactsFragment.actionMode.getTitle().toString());
        action(R.id.selectAll);
        assertEquals("0 selected", BottomContactsFragment.actionMode.getTitle().toString());

        list.getChildAt(1).performClick();
        // Only Anna is selected, so the shared vCard holds her name and digits-only number,
        // written under the stream URI's last path segment.
        action(R.id.share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/x-vcard", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("mahi.phone.call.contactbook.provider", stream.getAuthority());
        String vcard = new String(Files.readAllBytes(new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), stream.getLastPathSegment()).toPath()));
        assertTrue(vcard, vcard.contains("VERSION:3.0\nFN:Anna Berg\n"));
        assertTrue(vcard, vcard.contains("TEL:5550100\n"));
    }

    @Test
    public void deleteAsksThenRemovesTheSelectedContacts() throws Exception {
        long anna = Phone.addContact("Anna", "Berg", "555 0100");
        Phone.addContact("Bob", "Stone", "555 0200");
        open();

        BottomContactsFragment.contactsRecycler.getChildAt(1).performLongClick();
        action(R.id.deleteContacts);
        Dialog ask = ShadowDialog.getLatestDialog();
        // Deletion and the reload finish off the main thread, so the test waits until the count
        // reads one.
        ask.findViewById(R.id.deleteButton).performClick();
        waitFor(() -> "Contacts (1)".equals(BottomContactsFragment.contactsCountText.getText().toString()));

        try (Cursor c = activity.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, null,
                ContactsContract.Contacts._ID + " = ?", new String[]{String.valueOf(anna)}, null)) {
            assertEquals(0, c.getCount());
        }
        assertEquals("B|Bob Stone|", rows(BottomContactsFragment.contactsRecycler));
        // Finishing the delete also leaves selection mode.
        assertFalse(BottomContactsFragment.selectionMode);
    }

    private void open() throws InterruptedException {
        // setup() resumes the activity, and the pager is moved to page 0 so the contacts fragment
        // is created.
        activity = Robolectric.buildActivity(Con_MainActivity.class).setup().get();
        activity.viewPager.setCurrentItem(0);
        // Loading is done once either the empty text is visible or the count text has its "(n)"
        // part.
        waitFor(() -> BottomContactsFragment.emptyText.getVisibility() == View.VISIBLE
                || BottomContactsFragment.contactsCountText.getText().toString().contains("("));
    }

    private void action(int id) {
        // Runs the menu action as if its item were tapped, then idles so the title and list
        // update.
        BottomContactsFragment.actionMode.getMenu().performIdentifierAction(id, 0);
        idle();
    }

    private void clickFirstNumber() {
        // Idles first so the number dialog the click posted is showing before its "linearMul" rows
        // are read.
        idle();
        ViewGroup numbers = ShadowDialog.getLatestDialog().findViewById(R.id.linearMul);
        numbers.getChildAt(0).performClick();
    }

    /** Drags a row more than half its width to the right or left and lets it settle. */
    private void swipe(View row, boolean right) {
        RecyclerView list = (RecyclerView) row.getParent();
        // Starts at the middle of the row, both across and down, so the drag stays on that row.
        float y = row.getTop() + row.getHeight() / 2f, x = list.getWidth() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves of 8% of the width each, 10 ms apart, end 80% of the width from the start,
            // past the halfway point the swipe needs.
            float dx = (right ? 1 : -1) * list.getWidth() * 0.08f * i;
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x + dx, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x + (right ? 0.8f : -0.8f) * list.getWidth(), y, 0));
        // Two seconds of looper time let the settle animation and the swipe callback finish.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
    }

    private static SharedPreferences.Editor prefs() {
        // Opens the settings preferences that TypedHolder exposes as primary; callers must commit.
        return ((SharedPreferences) new TypedHolder(RuntimeEnvironment.getApplication(), 27).primary).edit();
    }

    private static String rows(RecyclerView list) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Header rows have a letter view and contact rows a name view; a child with neither
            // throws, and collapsing whitespace keeps the joined text on one line.
            TextView label = list.getChildAt(i).findViewById(R.id.tv_section_letter);
            if (label == null) label = list.getChildAt(i).findViewById(R.id.tv_contact_name);
            text.append(label.getText().toString().replaceAll("\\s+", " ").trim()).append('|');
        }
        return text.toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls up to 200 times, idling and sleeping 10 ms, so background work gets about two
        // seconds; it returns without failing and leaves the check to the assertions that follow.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(10);
        }
        // A last idle runs whatever the final background step posted.
        idle();
    }
}
