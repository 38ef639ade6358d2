/*
 * Robolectric tests that drive a whole call from caller ID to the screens after it: the
 * call-screening service's overlay popup, the phone-state broadcast that opens an after-call
 * activity, that activity's pager tabs, reminder alarms and their notifications, and the dialogs
 * Con_CallService shows while ringing and after the call. The helpers build on each other:
 * callEnds broadcasts the idle state and returns the activity intent the receiver started,
 * afterCall fills the call log and builds Con_CallActivity from that intent, and tab turns the
 * pager and returns the page's view. The main looper only runs queued work when a test calls idle,
 * so each step that posts work is followed by one.
 */
package mahi.phone.call.contactbook;

import static android.provider.CallLog.Calls.INCOMING_TYPE;
import static android.provider.CallLog.Calls.MISSED_TYPE;
import static android.provider.CallLog.Calls.OUTGOING_TYPE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.telecom.Call;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import mahi.phone.call.contactbook.Activity.Con_MainActivity;
import mahi.phone.call.contactbook.CallDialog.Con_CallActivity;
import mahi.phone.call.contactbook.CallDialog.Con_CallActivity1;
import mahi.phone.call.contactbook.CallDialog.Con_CallService;
import mahi.phone.call.contactbook.CallDialog.Con_SimpleCallScreeningService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.CallDetailsBuilder;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowCallScreeningService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** Caller ID, the after-call screen and its tabs, reminders and the ringing/ended dialogs. */
@RunWith(RobolectricTestRunner.class)
public class CallScreensTest {
    /**
     * One application shared by the test's receivers, services and activities, so started intents,
     * overlays and preferences all show up on its shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Read once per test instance, so every call-log time below is an offset from the same instant
     * and the screen's "hh:mm a" text can be predicted from now - 1000.
     */
    private final long now = System.currentTimeMillis();
    /**
     * Granted together by afterCall; a test that calls callEnds before granting these sees
     * Con_CallActivity1 open instead of Con_CallActivity.
     */
    private static final String[] ALL = {Manifest.permission.READ_CALL_LOG, Manifest.permission.CALL_PHONE,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS};

    @Before
    public void setUp() throws Exception {
        // Every test starts with Phone.setUp and one contact saved as "+91 98765 43210"; the
        // caller-ID test expects a screened "+919876543210" to resolve to it, so the lookup has to
        // ignore the spaces.
        Phone.setUp();
        Phone.addContact("Anna", "Berg", "+91 98765 43210");
    }

    /**
     * Moves the main looper's clock forward by ms and runs every task that falls due in that
     * window; idle(0) runs only tasks that are already due.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Lists the views added through the window manager, which is where the caller-ID popup lands;
     * an empty list means no overlay is on screen.
     */
    private List<View> overlays() {
        return ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews();
    }

    /**
     * The id must exist under root and be a TextView, or the cast or the getText call throws.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Builds a fresh screening service for each call, so state from a previous screen() call can't
     * leak into the next one.
     */
    private void screen(String number, int direction) {
        Con_SimpleCallScreeningService service = Robolectric.buildService(Con_SimpleCallScreeningService.class).create().get();
        service.onScreenCall(CallDetailsBuilder.newBuilder().setHandle(Uri.fromParts("tel", number, null))
                .setCallDirection(direction).build());
        // Waits 600 ms so any delayed popup work has run before overlays() is checked.
        idle(600);
        // Every screened call must get a response, including the ones where no popup is shown, so
        // the call itself is never held up by caller ID.
        assertTrue(((ShadowCallScreeningService) Shadow.extract(service)).getLastRespondToCallInput().isPresent());
    }

    @Test
    public void callerIdShowsTheCallersNameNumberAndTypeUntilClosed() {
        // Overlay permission plus READ_CONTACTS is what lets the popup appear and show the saved
        // name instead of the bare number.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        screen("+919876543210", Call.Details.DIRECTION_INCOMING);
        View popup = overlays().get(0);
        assertEquals("Anna Berg", text(popup, R.id.contact_name_tv));
        assertEquals("+91 98765 43210", text(popup, R.id.contact_number_tv));
        assertEquals("Incoming Call", text(popup, R.id.call_type));
        // Closing removes the popup from the window manager, which is why the next screen() call
        // can read its own popup at index 0.
        popup.findViewById(R.id.close_popup).performClick();
        assertTrue(overlays().isEmpty());

        // A number with no saved contact on an outgoing call tests both the name fallback and the
        // direction label.
        screen("5550199", Call.Details.DIRECTION_OUTGOING);
        popup = overlays().get(0);
        assertEquals("Unknown Name", text(popup, R.id.contact_name_tv));
        assertEquals("Outgoing Call", text(popup, R.id.call_type));
    }

    @Test
    public void callerIdStaysAwayWhenTurnedOffOrNotAllowedButTheCallGoesOn() {
        // First case: overlay drawing is refused, so nothing is added even though caller ID is on.
        ShadowSettings.setCanDrawOverlays(false);
        screen("+919876543210", Call.Details.DIRECTION_INCOMING);
        assertTrue(overlays().isEmpty());
        ShadowSettings.setCanDrawOverlays(true);
        // Second case: overlays are allowed but the "showcallerid" flag in the preferences file
        // named by R.string.pr_vacy is off; commit writes it before the service reads it.
        app.getSharedPreferences(app.getString(R.string.pr_vacy), 0).edit().putBoolean("showcallerid", false).commit();
        screen("+919876543210", Call.Details.DIRECTION_INCOMING);
        assertTrue(overlays().isEmpty());
    }

    /**
     * Builds the system phone-state broadcast with the state and the caller's number, which both
     * the after-call receiver and the ringing service consume.
     */
    private Intent phoneState(String state) {
        return new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, state)
                .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, "+919876543210");
    }

    /** The phone state goes idle; returns the after-call screen the receiver opened. */
    private Intent callEnds() {
        app.sendBroadcast(phoneState(TelephonyManager.EXTRA_STATE_IDLE));
        // idle(0) delivers the broadcast to its receivers, which are what start the activity.
        idle(0);
        // Skips started intents that have no component and returns the first explicit one, or null
        // if there is none.
        Intent started = shadowOf(app).getNextStartedActivity();
        while (started != null && started.getComponent() == null) started = shadowOf(app).getNextStartedActivity();
        return started;
    }

    /**
     * Seeds a missed call 2 s ago and an incoming call 1 s ago lasting 125 s; the newer incoming
     * call is the one the screen reports.
     */
    private Con_CallActivity afterCall() {
        shadowOf(app).grantPermissions(ALL);
        Phone.addCall("+919876543210", MISSED_TYPE, now - 2000, 0);
        Phone.addCall("+919876543210", INCOMING_TYPE, now - 1000, 125);
        // setup() runs create, start and resume, so the views are filled before the test reads
        // them.
        return Robolectric.buildActivity(Con_CallActivity.class, callEnds()).setup().get();
    }

    /**
     * Switching the page and idling lets the fragment transaction commit; the adapter is then
     * asked for the page at index, and requireView throws if that page has no view yet.
     */
    private static View tab(Activity activity, int index) {
        ViewPager pager = activity.findViewById(R.id.viewPager);
        pager.setCurrentItem(index);
        idle(0);
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, index);
        return page.requireView();
    }

    @Test
    public void callEndOpensTheScreenForTheGrantedStateWithTheLastCall() {
        // Before any permission is granted, the receiver picks Con_CallActivity1.
        assertEquals(Con_CallActivity1.class.getName(), callEnds().getComponent().getClassName());
        // A call 40 days old (40 × 86,400,000 = 3,456,000,000 ms) always lands in an earlier
        // month, so it is left out of this month's counts, and with no outgoing call left the
        // outgoing row is hidden.
        Phone.addCall("+919876543210", OUTGOING_TYPE, now - 40 * 86_400_000L, 60);
        Con_CallActivity activity = afterCall();
        View screen = activity.getWindow().getDecorView();
        assertEquals("Anna Berg", text(screen, R.id.nameText));
        assertEquals("Incoming Call", text(screen, R.id.typeText));
        // 125 s is traced as 2 min and 5 s, with the seconds zero-padded.
        assertEquals("Duration: 2 min 05 sec", text(screen, R.id.durationText));
        // Formats with the default locale, as the screen is expected to, from the incoming call's
        // timestamp.
        assertEquals(new SimpleDateFormat("hh:mm a").format(new Date(now - 1000)), text(screen, R.id.timeText));

        View counts = tab(activity, 0);
        // The month total counts both seeded calls: the missed call and the incoming call.
        assertEquals("2 calls this month.", text(counts, R.id.tv_total_calls));
        assertEquals("1 incoming calls this month.", text(counts, R.id.tv_incoming_count));
        assertEquals("1 missed calls this month.", text(counts, R.id.tv_missed_count));
        assertEquals(View.GONE, counts.findViewById(R.id.ll_outgoing_calls).getVisibility());
    }

    @Test
    public void permissionsGrantedOnTheScreenFillItAndTheCallCounts() {
        // Only one call, and the activity is built before any permission is granted, so the screen
        // starts without a name or counts.
        Phone.addCall("+919876543210", INCOMING_TYPE, now - 1000, 125);
        Con_CallActivity activity = Robolectric.buildActivity(Con_CallActivity.class, callEnds()).setup().get();
        shadowOf(app).grantPermissions(ALL);
        // Request code 1 and results of 0, which is PackageManager.PERMISSION_GRANTED, make the
        // screen reload the name and the counts without being recreated.
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.READ_CALL_LOG}, new int[]{0, 0});
        assertEquals("Anna Berg", text(activity.getWindow().getDecorView(), R.id.nameText));
        assertEquals("1 calls this month.", text(tab(activity, 0), R.id.tv_total_calls));
    }

    @Test
    public void quickRepliesSendAPresetOrTheTypedText() {
        Con_CallActivity activity = afterCall();
        View replies = tab(activity, 1);
        // The preset reply goes out as an ACTION_SENDTO intent with an empty "smsto:" address and
        // the text in "sms_body", and sending it finishes the after-call screen.
        replies.findViewById(R.id.iv_send_sorry).performClick();
        Intent sms = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:", sms.getDataString());
        assertEquals("Sorry, i can’t talk right now", sms.getStringExtra("sms_body"));
        assertTrue(activity.isFinishing());
        ((EditText) replies.findViewById(R.id.et_custom_message)).setText("Back at five");
        // The custom button sends whatever is in the text field rather than a preset.
        replies.findViewById(R.id.iv_send_custom).performClick();
        assertEquals("Back at five", shadowOf(app).getNextStartedActivity().getStringExtra("sms_body"));
    }

    @Test
    public void callOptionsOpenTheAppTheWebEmailAndMessages() {
        // Tab 3 holds the option rows; each click is checked against the next activity intent in
        // the order the rows are clicked.
        View options = tab(afterCall(), 3);
        options.findViewById(R.id.ll_option_open_app).performClick();
        assertEquals(Con_MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        options.findViewById(R.id.ll_option_web).performClick();
        assertEquals("http://www.google.com", shadowOf(app).getNextStartedActivity().getDataString());
        options.findViewById(R.id.ll_option_email).performClick();
        assertEquals("mailto:", shadowOf(app).getNextStartedActivity().getDataString());
        options.findViewById(R.id.ll_option_sms).performClick();
        assertEquals("smsto:", shadowOf(app).getNextStartedActivity().getDataString());
    }

    /**
     * Fills the reminder dialog with a title and the fixed time "09:05 PM" and saves; the dialog
     * is returned so the caller can check whether saving closed it.
     */
    private Dialog addReminder(View reminders, String title) {
        reminders.findViewById(R.id.iv_add_reminder).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.reminderTitle)).setText(title);
        ((TextView) dialog.findViewById(R.id.reminderTime)).setText("09:05 PM");
        dialog.findViewById(R.id.saveReminder).performClick();
        return dialog;
    }

    @Test
    public void aReminderIsStoredListedAlarmedAndNotifiedThenLeavesTheList() throws Exception {
        View reminders = tab(afterCall(), 2);
        // A title of a single space counts as empty: the field gets an error and the dialog stays
        // open.
        Dialog untitled = addReminder(reminders, " ");
        assertEquals("Please enter a title", ((EditText) untitled.findViewById(R.id.reminderTitle)).getError().toString());
        assertTrue(untitled.isShowing());
        // Dismissed by hand because the rejected dialog is still showing.
        untitled.dismiss();

        Dialog dialog = addReminder(reminders, "Call Anna back");
        assertFalse(dialog.isShowing());
        // Reminders are kept as JSON text under "key_notifications" in "notifications_prefs".
        String stored = app.getSharedPreferences("notifications_prefs", 0).getString("key_notifications", "");
        assertTrue(stored, stored.contains("\"title\":\"Call Anna back\""));
        RecyclerView list = reminders.findViewById(R.id.rv_reminders);
        assertEquals(1, list.getAdapter().getItemCount());
        // A non-empty list hides the empty-state view.
        assertEquals(View.GONE, reminders.findViewById(R.id.ll_reminder_empty).getVisibility());

        AlarmManager alarms = app.getSystemService(AlarmManager.class);
        ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        // "09:05 PM" becomes hour 21, minute 5 in the alarm's trigger time.
        assertEquals(21, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(5, at.get(Calendar.MINUTE));

        // Firing the alarm's PendingIntent runs what it targets, and idle(0) lets the posted work
        // finish.
        alarm.operation.send();
        idle(0);
        // The reminder is posted as notification id 1 and its content intent opens
        // Con_MainActivity.
        Notification posted = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1);
        assertEquals("Call Anna back", shadowOf(posted).getContentTitle().toString());
        assertTrue(shadowOf(posted).getContentText().toString().endsWith("09:05 PM"));
        assertEquals(Con_MainActivity.class.getName(), shadowOf(posted.contentIntent).getSavedIntent().getComponent().getClassName());
        // A fired reminder is removed both from the list on screen and from the stored JSON, which
        // is left as an empty array.
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals("[]", app.getSharedPreferences("notifications_prefs", 0).getString("key_notifications", ""));
    }

    @Test
    public void aReminderCanBeDeletedFromItsRow() {
        View reminders = tab(afterCall(), 2);
        addReminder(reminders, "Call Anna back");
        RecyclerView list = reminders.findViewById(R.id.rv_reminders);
        // The RecyclerView creates view holders only after a measure and layout; without them
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 320, 1000);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_reminder_option).performClick();
        assertEquals(0, list.getAdapter().getItemCount());
        // Deleting the only row shows the empty-state view again.
        assertEquals(View.VISIBLE, reminders.findViewById(R.id.ll_reminder_empty).getVisibility());
    }

    @Test
    public void ringingAndEndedDialogsFollowThePhoneState() {
        ShadowSettings.setCanDrawOverlays(true);
        // The ringing broadcast makes the receiver start Con_CallService rather than an activity.
        app.sendBroadcast(phoneState(TelephonyManager.EXTRA_STATE_RINGING));
        idle(0);
        Intent ringing = shadowOf(app).getNextStartedService();
        assertEquals(Con_CallService.class.getName(), ringing.getComponent().getClassName());
        // Runs the service by hand with the intent the receiver produced, with start id 1.
        Con_CallService service = Robolectric.buildService(Con_CallService.class, ringing).create().startCommand(0, 1).get();
        AlertDialog incoming = service.callDialog;
        assertTrue(incoming.isShowing());
        // The ringing dialog's message carries the caller's number.
        assertEquals("Caller ID: +919876543210", text(incoming.getWindow().getDecorView(), android.R.id.message));

        // The idle broadcast starts the service again; the activity intent that callEnds returns
        // is not needed here.
        callEnds();
        Intent idle = shadowOf(app).getNextStartedService();
        // Passing the idle intent with start id 2 dismisses the ringing dialog, clears callDialog,
        // and shows a new dialog as an application overlay.
        service.onStartCommand(idle, 0, 2);
        assertFalse(incoming.isShowing());
        assertNull(service.callDialog);
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                ShadowDialog.getLatestDialog().getWindow().getAttributes().type);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
