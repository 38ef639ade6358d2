/*
 * Drives the main activity under Robolectric and checks bottom navigation and paging, options menu
 * and filter popup launches, search on the contacts and call log pages, the Back and exit flow,
 * and the update check. Before each test, setUp registers the content providers through
 * Phone.setUp and grants the contacts, call log and phone permissions. Each test then builds a
 * fresh activity with start(). Much of the checked state is static on the fragments
 * (BottomContactsFragment.selectionMode and contactsAdapter, CallLogFragment.items), so the tests
 * read it directly once the main looper has run. Background loading is awaited with waitFor, which
 * alternates real sleeps with advancing the paused main looper.
 */
package mahi.phone.call.contactbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.CallLog;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.model.ContactSection;
import app.calllog.CallLogEntry;
import app.calllog.CallLogFragment;
import app.model2.TypedHolder;
import contacts.ui.BottomContactsFragment;
import mahi.phone.call.contactbook.Activity.Con_CreateNewContactActivity;
import mahi.phone.call.contactbook.Activity.Con_MainActivity;
import mahi.phone.call.contactbook.Activity.Con_SettingsActivity;
import mahi.phone.call.contactbook.History.Con_filterCalllogsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

/** The main screen: tabs, options menu, search, Back and exit, the update check. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Store read by the Back test, which checks that the review flow wrote rate_submit into it.
     */
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        Phone.setUp();
        // Granted before any activity is built, so every screen starts with these permissions
        // already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS,
                Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_CALL_LOG, Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_PHONE_STATE);
        // The cast relies on the holder's primary field being a SharedPreferences.
        prefs = (SharedPreferences) new TypedHolder(RuntimeEnvironment.getApplication(), 27).primary;
    }

    @Test
    public void bottomNavigationAndSwipingSwitchPagesInStep() {
        Con_MainActivity main = start();
        // The screen opens on the call log page at index 1, with its bottom item checked. Index 0
        // is contacts and index 2 belongs to the dialer item.
        assertEquals(1, main.viewPager.getCurrentItem());
        assertTrue(main.bottomNavigationView.getMenu().findItem(R.id.action_LogView).isChecked());

        // This covers one direction, bottom item to pager. The setCurrentItem call below covers
        // the other direction, pager to bottom item.
        main.bottomNavigationView.setSelectedItemId(R.id.action_contacts);
        idle();
        assertEquals(0, main.viewPager.getCurrentItem());
        assertEquals(main.getString(R.string.title_contacts), shownTitle(main));
        assertTrue(main.addContactItem.isVisible());

        // Set by hand so the test can see that moving to page 2 resets it to false.
        BottomContactsFragment.selectionMode = true;
        main.viewPager.setCurrentItem(2);
        idle();
        assertTrue(main.bottomNavigationView.getMenu().findItem(R.id.action_dialer).isChecked());
        assertEquals(main.getString(R.string.bottom_nav_action_quick_access), shownTitle(main));
        // On page 2 the search view is gone and the settings item is hidden, unlike on the
        // contacts page.
        assertEquals(View.GONE, main.searchView.getVisibility());
        assertFalse(main.settingsItem.isVisible());
        assertFalse(BottomContactsFragment.selectionMode);
    }

    @Test
    public void optionsMenuAndFilterPopupOpenTheirScreens() {
        Con_MainActivity main = start();
        // clickMenuItem fires the item without showing the menu; nextScreen then takes the intent
        // that the item started.
        shadowOf(main).clickMenuItem(R.id.action_settings);
        assertEquals(Con_SettingsActivity.class.getName(), nextScreen(main).getComponent().getClassName());
        // The add contact item is clicked only after moving to page 0, where the previous test
        // shows it visible.
        main.viewPager.setCurrentItem(0);
        shadowOf(main).clickMenuItem(R.id.action_add_contact);
        assertEquals(Con_CreateNewContactActivity.class.getName(), nextScreen(main).getComponent().getClassName());

        main.viewPager.setCurrentItem(1);
        main.actionImage.performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the popup's item listener directly with the missed item; the intent it starts
        // carries CALL_TYPE "MISSED" to the filter screen.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.filter_missed));
        Intent filter = nextScreen(main);
        assertEquals(Con_filterCalllogsActivity.class.getName(), filter.getComponent().getClassName());
        assertEquals("MISSED", filter.getStringExtra("CALL_TYPE"));
    }

    @Test
    public void searchFiltersTheContactsListByNameOrNumberAndClearingRestoresIt() throws Exception {
        // Names and numbers are picked so that each query matches a single contact. "bo" hits only
        // "Bob Stone", which needs a case-insensitive match, and "0111" hits only 5550111.
        Phone.addContact("Anna", "Berg", "5550100");
        Phone.addContact("Bob", "Stone", "5550199");
        Phone.addContact("Carl", "Moss", "5550111");
        Con_MainActivity main = start();
        main.bottomNavigationView.setSelectedItemId(R.id.action_contacts);
        // Contacts load off the main thread, so the test polls until all three rows are shown
        // before searching.
        waitFor(() -> shownContacts().size() == 3);

        main.searchView.setQuery("bo", false);
        waitFor(() -> shownContacts().equals(List.of("Bob Stone")));
        main.searchView.setQuery("0111", false);
        waitFor(() -> shownContacts().equals(List.of("Carl Moss")));
        main.searchView.setQuery("", false);
        waitFor(() -> shownContacts().size() == 3);
    }

    @Test
    public void searchOnTheCallLogPageFiltersTheCalls() {
        long now = System.currentTimeMillis();
        // Two calls, one and two minutes ago, with distinct numbers so that "0222" keeps only the
        // outgoing one.
        Phone.addCall("5550100", CallLog.Calls.INCOMING_TYPE, now - 60_000, 30);
        Phone.addCall("5550222", CallLog.Calls.OUTGOING_TYPE, now - 120_000, 10);
        Con_MainActivity main = start();
        // items stays null until the call log fragment has loaded, hence the null check before the
        // size.
        waitFor(() -> CallLogFragment.items != null && CallLogFragment.items.size() == 2);

        main.searchView.setQuery("0222", false);
        waitFor(() -> CallLogFragment.items.size() == 1);
        assertEquals("5550222", ((CallLogEntry) CallLogFragment.items.get(0)).phoneNumber);
        main.searchView.setQuery("", false);
        waitFor(() -> CallLogFragment.items.size() == 2);
        // A filter followed at once by a clear, then 200 ms of looper time. A final count of 2
        // shows that the later empty query wins over the earlier filter.
        main.searchView.setQuery("0222", false);
        main.searchView.setQuery("", false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(2, CallLogFragment.items.size());
    }

    @Test
    public void backAsksForAReviewFirstThenOffersTheExitSheetOnlineAndLeavesOffline() {
        Con_MainActivity main = start();
        main.onBackPressed();
        idle();
        // The review flow completes with nothing to show: the rating is stored and the app stays.
        assertFalse(main.isFinishing());
        assertTrue(main.reviewShown);
        assertTrue(prefs.getBoolean("rate_submit", false));
        assertFalse(main.exitDialog.isShowing());

        // With the review already shown, a second Back shows the exit dialog, and its noBId button
        // finishes the activity.
        main.onBackPressed();
        assertTrue(main.exitDialog.isShowing());
        main.exitDialog.findViewById(R.id.noBId).performClick();
        assertTrue(main.isFinishing());

        // The second activity runs with rate_submit already stored above. Once the active network
        // is cleared, Back finishes at once without showing the exit dialog.
        Con_MainActivity offline = start();
        ConnectivityManager cm = (ConnectivityManager) offline.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        offline.onBackPressed();
        idle();
        assertFalse(offline.exitDialog.isShowing());
        assertTrue(offline.isFinishing());
    }

    @Test
    public void updateCheckOnCreateAndResumeFindsNoUpdateAndShowsNothing() {
        // setup() runs create through resume, and pause().resume() runs the resume-time check
        // again; the looper is drained after each step.
        ActivityController<Con_MainActivity> controller = Robolectric.buildActivity(Con_MainActivity.class).setup();
        idle();
        controller.pause().resume();
        idle();
        // The check is judged only by its effects: no started activity, none started for a result,
        // and no dialog left showing.
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        assertNull(shadowOf(controller.get()).getNextStartedActivityForResult());
        Dialog latest = ShadowDialog.getLatestDialog();
        assertTrue(latest == null || !latest.isShowing());
    }

    /**
     * Builds a fully set up activity and drains the looper, so work posted during creation has run
     * before any assert.
     */
    private static Con_MainActivity start() {
        Con_MainActivity main = Robolectric.buildActivity(Con_MainActivity.class).setup().get();
        idle();
        return main;
    }

    /** The toolbar's title as laid out: the text of the title view, if it has any width. */
    private static String shownTitle(Con_MainActivity main) {
        // The 100 ms advance lets the toolbar lay out after a title change. A title view with zero
        // width has not been laid out and is skipped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        for (int i = 0; i < main.toolbar.getChildCount(); i++) {
            View child = main.toolbar.getChildAt(i);
            if (child instanceof TextView && child.getWidth() > 0) return ((TextView) child).getText().toString();
        }
        // Returns null when no laid-out text child exists, which makes the title equality checks
        // fail.
        return null;
    }

    private static Intent nextScreen(Con_MainActivity main) {
        // Robolectric removes the intent from its queue, so each launch can be read only once.
        return shadowOf(main).getNextStartedActivity();
    }

    private static List<String> shownContacts() {
        List<String> names = new ArrayList<>();
        // Returns an empty list until the fragment has created its adapter, so waitFor keeps
        // polling.
        if (BottomContactsFragment.contactsAdapter == null) return names;
        for (ContactSection row : BottomContactsFragment.contactsAdapter.displayItems) {
            // Rows whose contact is null are skipped, so only contact names are compared.
            if (row.contact != null) names.add(row.contact.displayName);
        }
        return names;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls at most 100 times. Each round sleeps 20 ms of real time for background threads, then
     * advances the main looper 100 ms so their posted results are delivered. That is about 2 s of
     * wall time at most, and the final assertion fails if the condition never held.
     */
    private static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a test failure instead of being swallowed.
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(condition.getAsBoolean());
    }
}
