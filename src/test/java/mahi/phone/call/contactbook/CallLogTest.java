/*
 * Robolectric tests of the call-log tab, the filtered call log and a number's recent and full
 * history, all backed by a fake phone. setUp fills in a contact and calls. Each test builds an
 * activity, drains any background load and then checks adapter entries, list versus empty-text
 * visibility, and the intents that clicks start. Shared static fields of CallLogFragment and the
 * filter activity are read directly.
 */
package mahi.phone.call.contactbook;

import static android.provider.CallLog.Calls.INCOMING_TYPE;
import static android.provider.CallLog.Calls.MISSED_TYPE;
import static android.provider.CallLog.Calls.OUTGOING_TYPE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;

import app.calllog.CallLogEntry;
import app.calllog.CallLogFragment;
import mahi.phone.call.contactbook.Activity.Con_CreateNewContactActivity;
import mahi.phone.call.contactbook.Activity.Con_MainActivity;
import mahi.phone.call.contactbook.History.Con_ShowAllHistoryActivity;
import mahi.phone.call.contactbook.History.Con_ShowHistoryActivity;
import mahi.phone.call.contactbook.History.Con_filterCalllogsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The call-log tab, the filtered call log and a number's recent and full history. */
@RunWith(RobolectricTestRunner.class)
public class CallLogTest {
    /**
     * One day in milliseconds, used to place calls on earlier days.
     */
    private static final long DAY = 86_400_000L;
    /**
     * Set once per test instance, so every call time is relative to the moment that test starts.
     */
    private final long now = System.currentTimeMillis();

    @Before
    public void setUp() throws Exception {
        Phone.setUp();
        // Granted before any activity is built, so the screens can read calls and contacts and
        // place calls.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALL_LOG,
                Manifest.permission.READ_CONTACTS, Manifest.permission.CALL_PHONE);
        // Only 5550100 belongs to a contact; 5550199 and 5550177 stay unknown, and their rows
        // carry a null name.
        Phone.addContact("Anna", "Berg", "5550100");
        // The calls fall today, yesterday, three days ago and ten days ago. The last argument is
        // the duration in seconds, which shows below as "30 sec" and "1 min 5 sec".
        Phone.addCall("5550100", INCOMING_TYPE, now - 1000, 30);
        Phone.addCall("5550199", MISSED_TYPE, now - DAY, 0);
        Phone.addCall("5550100", OUTGOING_TYPE, now - 3 * DAY, 65);
        Phone.addCall("5550177", OUTGOING_TYPE, now - 10 * DAY, 5);
    }

    /** Lets a load on the executor finish and its result reach the main thread. */
    private static void drain(ExecutorService executor) throws Exception {
        // Advances the main looper 600 ms so that delayed work posted there fires before the
        // executor is awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // Blocks until an empty task queued behind the load has run.
        executor.submit(() -> { }).get();
        // Then runs what the finished load posted back to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent next() {
        // Each call pops the next started intent, so the assertions read intents in the order of
        // the clicks.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void callLogTabListsEachNumberOnceUnderDayHeadersAndItsRowsAct() throws Exception {
        // Building the main activity has to start the call-log tab's load, because drain reads
        // that tab's viewModel executor next.
        Robolectric.buildActivity(Con_MainActivity.class).setup();
        drain(CallLogFragment.viewModel.executor);

        List<String> rows = new ArrayList<>();
        // Header rows have a null number and print as "# label"; call rows print name, number and
        // type.
        for (Object o : CallLogFragment.callLogAdapter.entries) {
            CallLogEntry e = (CallLogEntry) o;
            rows.add(e.phoneNumber == null ? "# " + e.sectionLabel : e.contactName + " " + e.phoneNumber + " " + e.callType);
        }
        // 5550100 appears once, under Today, although it also has a call three days ago, so each
        // number is listed only at its newest call. The ten-day-old call gets a full-date header.
        assertEquals(List.of("# Today", "Anna Berg 5550100 Incoming", "# Yesterday", "null 5550199 Missed",
                "# " + new SimpleDateFormat("MMMM d, yyyy").format(new Date(now - 10 * DAY)), "null 5550177 Outgoing"), rows);
        assertEquals(View.GONE, CallLogFragment.emptyTitle.getVisibility());
        assertEquals(View.VISIBLE, CallLogFragment.recyclerView.getVisibility());

        RecyclerView list = CallLogFragment.recyclerView;
        // The list needs measuring and layout before view holders exist; a 2000 px height fits all
        // six rows.
        list.measure(0, 0);
        list.layout(0, 0, 320, 2000);
        // Position 1 is Anna's row, just below the Today header.
        View anna = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Anna Berg", ((TextView) anna.findViewById(R.id.contactNameTextView)).getText().toString());
        // The row's three buttons start, in order, a call, a message, and the number's history
        // with number and name as extras.
        anna.findViewById(R.id.linearLayout_add).performClick();
        Intent call = next();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:5550100", call.getDataString());
        anna.findViewById(R.id.contact_card_button).performClick();
        assertEquals("smsto:5550100", next().getDataString());
        anna.findViewById(R.id.call).performClick();
        Intent history = next();
        assertEquals(Con_ShowHistoryActivity.class.getName(), history.getComponent().getClassName());
        assertEquals("5550100", history.getStringExtra("PhoneNumber"));
        assertEquals("Anna Berg", history.getStringExtra("ContactName"));

        // Position 3 is the unknown 5550199 under Yesterday; its number is visible and its add
        // button opens the create-contact screen prefilled with it.
        View stranger = list.findViewHolderForAdapterPosition(3).itemView;
        assertEquals(View.VISIBLE, stranger.findViewById(R.id.phone_number).getVisibility());
        stranger.findViewById(R.id.linearLayout_addbook).performClick();
        Intent add = next();
        assertEquals(Con_CreateNewContactActivity.class.getName(), add.getComponent().getClassName());
        assertEquals("5550199", add.getStringExtra("phoneNumber"));
    }

    /**
     * Builds the filtered call-log activity for one call type and waits for its load, the same way
     * as for the main tab.
     */
    private Con_filterCalllogsActivity filter(String type) throws Exception {
        Con_filterCalllogsActivity activity = Robolectric.buildActivity(Con_filterCalllogsActivity.class,
                new Intent().putExtra("CALL_TYPE", type)).setup().get();
        drain(Con_filterCalllogsActivity.viewModel.executor);
        return activity;
    }

    @Test
    public void filteredCallLogShowsOnlyThatTypeOrItsNoCallsText() throws Exception {
        Con_filterCalllogsActivity outgoing = filter("OUTGOING");
        List<String> numbers = new ArrayList<>();
        for (Object o : Con_filterCalllogsActivity.logAdapter.entries) {
            if (((CallLogEntry) o).phoneNumber != null) numbers.add(((CallLogEntry) o).phoneNumber);
        }
        // Only the outgoing calls remain, newest first; header rows are skipped because their
        // number is null.
        assertEquals(List.of("5550100", "5550177"), numbers);
        assertEquals(View.VISIBLE, outgoing.callLogList.getVisibility());
        assertEquals(View.GONE, outgoing.titleText.getVisibility());

        // With every incoming call deleted from the provider, that filter finds nothing, and the
        // activity swaps the list for its no-calls text.
        RuntimeEnvironment.getApplication().getContentResolver().delete(android.provider.CallLog.Calls.CONTENT_URI,
                android.provider.CallLog.Calls.TYPE + " = ?", new String[]{String.valueOf(INCOMING_TYPE)});
        Con_filterCalllogsActivity incoming = filter("INCOMING");
        assertEquals(View.VISIBLE, incoming.titleText.getVisibility());
        assertEquals("No incoming calls found", incoming.titleText.getText().toString());
        assertEquals(View.GONE, incoming.callLogList.getVisibility());
    }

    /**
     * Lays the list out and reads the text of one view in the row at the given position.
     */
    private static String row(RecyclerView list, int position, int id) {
        list.measure(0, 0);
        list.layout(0, 0, 320, 2000);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void recentCallsShowTheNumbersNewestCallsAndItsActions() throws Exception {
        // Three missed calls five days back, one millisecond apart, give 5550100 five calls in
        // all, of which the recent list shows the newest four.
        for (int i = 1; i <= 3; i++) Phone.addCall("5550100", MISSED_TYPE, now - 5 * DAY - i, 0);
        Activity activity = Robolectric.buildActivity(Con_ShowHistoryActivity.class, new Intent()
                .putExtra("PhoneNumber", "5550100").putExtra("ContactName", "Anna Berg").putExtra("ContactPhotoUri", "")).setup().get();
        assertEquals("Anna Berg", ((TextView) activity.findViewById(R.id.tv_history_name)).getText().toString());
        assertEquals("5550100", ((TextView) activity.findViewById(R.id.tv_history_number)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.photo_placeholder_card).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rl_add_contact).getVisibility());
        RecyclerView list = activity.findViewById(R.id.rv_recent_calls);
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("Incoming", row(list, 0, R.id.tv_history_call_type));
        // A duration past a minute splits into minutes and seconds: 65 becomes "1 min 5 sec".
        assertEquals("30 sec", row(list, 0, R.id.tv_history_call_duration));
        assertEquals("1 min 5 sec", row(list, 1, R.id.tv_history_call_duration));
        assertEquals("Missed", row(list, 3, R.id.tv_history_call_type));

        activity.findViewById(R.id.rl_call).performClick();
        assertEquals("tel:5550100", next().getDataString());
        activity.findViewById(R.id.rl_message).performClick();
        Intent sms = next();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:5550100", sms.getDataString());
        // See-all opens the full history for the same number.
        activity.findViewById(R.id.tv_see_all).performClick();
        Intent all = next();
        assertEquals(Con_ShowAllHistoryActivity.class.getName(), all.getComponent().getClassName());
        assertEquals("5550100", all.getStringExtra("PhoneNumber"));
    }

    @Test
    public void anUnknownNumbersHistoryOffersToAddIt() {
        // Only a number is given, so the screen shows "Unknown Name"; its add button opens
        // create-contact with that number and finishes the history screen.
        Activity activity = Robolectric.buildActivity(Con_ShowHistoryActivity.class,
                new Intent().putExtra("PhoneNumber", "5550199")).setup().get();
        assertEquals("Unknown Name", ((TextView) activity.findViewById(R.id.tv_history_name)).getText().toString());
        activity.findViewById(R.id.rl_add_contact).performClick();
        Intent add = next();
        assertEquals(Con_CreateNewContactActivity.class.getName(), add.getComponent().getClassName());
        assertEquals("5550199", add.getStringExtra("phoneNumber"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fullHistoryListsEveryCallOfTheNumberNewestFirstAndBackReturns() {
        // This thirty-day-old call makes three calls for 5550100, and the full history lists all
        // of them, newest first.
        Phone.addCall("5550100", MISSED_TYPE, now - 30 * DAY, 0);
        Activity activity = Robolectric.buildActivity(Con_ShowAllHistoryActivity.class,
                new Intent().putExtra("PhoneNumber", "5550100")).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_all_history);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Incoming", row(list, 0, R.id.tv_history_call_type));
        assertEquals("Outgoing", row(list, 1, R.id.tv_history_call_type));
        assertEquals("Missed", row(list, 2, R.id.tv_history_call_type));
        // The back button finishes the activity.
        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
