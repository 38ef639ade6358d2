/*
 * Walks the first-run sequence screen by screen. The splash opens the first step still missing, in
 * the order intro, second intro, runtime permissions with overlay drawing, call-screening role,
 * then language, and opens the main screen once all are done. Progress lives in preference flags
 * (show_intro, show_intro1, language, language_id), granted permissions, the overlay setting and
 * the shadow RoleManager's held roles, so each test sets only the parts it needs. start() builds a
 * screen and drains the main looper so posted routing has run, and nextScreen() reads which
 * activity was then launched.
 */
package mahi.phone.call.contactbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.role.RoleManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import java.time.Duration;

import app.model2.TypedHolder;
import mahi.phone.call.contactbook.Activity.Con_DefaultPermissionActivity;
import mahi.phone.call.contactbook.Activity.Con_Intro1Activity;
import mahi.phone.call.contactbook.Activity.Con_IntroActivity;
import mahi.phone.call.contactbook.Activity.Con_LanguageActivity;
import mahi.phone.call.contactbook.Activity.Con_MainActivity;
import mahi.phone.call.contactbook.Activity.Con_PermissionActivity;
import mahi.phone.call.contactbook.Activity.Con_PopUpActivity;
import mahi.phone.call.contactbook.Activity.Con_SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

/** First run: splash routing, the intro screens, permissions, the call-screening role, language. */
@RunWith(RobolectricTestRunner.class)
public class FirstRunTest {
    /**
     * The five runtime permissions the permission screen requests; the result arrays below line up
     * with this order.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE, Manifest.permission.READ_CALL_LOG};
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        Phone.setUp();
        // Overlay drawing starts off, so the splash treats it as missing until grantAll().
        ShadowSettings.setCanDrawOverlays(false);
        // The preferences object held by TypedHolder; the assertions on it show that the screens
        // write their progress flags there.
        prefs = (SharedPreferences) new TypedHolder(RuntimeEnvironment.getApplication(), 27).primary;
    }

    @Test
    public void startPathOpensTheIntroThenWithEverythingInPlaceTheMainScreenWithThreeTabs() {
        // With no flags set, the splash opens the first intro.
        assertEquals(Con_IntroActivity.class.getName(), nextScreen(start(Con_SplashActivity.class)));

        // Marks the intro and language steps as done; commit() writes synchronously, so the splash
        // reads the flags at once.
        prefs.edit().putBoolean("show_intro", true).putBoolean("show_intro1", true).putBoolean("language", true).commit();
        grantAll();
        holdRole();
        Intent next = shadowOf(start(Con_SplashActivity.class)).getNextStartedActivity();
        assertEquals(Con_MainActivity.class.getName(), next.getComponent().getClassName());
        Con_MainActivity main = Robolectric.buildActivity(Con_MainActivity.class, next).setup().get();
        // The main screen's pager and bottom navigation each carry three entries.
        assertEquals(3, main.viewPager.getAdapter().getCount());
        assertEquals(3, main.bottomNavigationView.getMenu().size());
    }

    @Test
    public void splashOpensTheFirstStepStillMissing() {
        // Each step below satisfies one more requirement, and the splash moves on to the next one
        // still missing.
        prefs.edit().putBoolean("show_intro", true).commit();
        assertEquals(Con_Intro1Activity.class.getName(), nextScreen(start(Con_SplashActivity.class)));

        prefs.edit().putBoolean("show_intro1", true).commit();
        ShadowActivity splash = shadowOf(start(Con_SplashActivity.class));
        assertEquals(Con_PermissionActivity.class.getName(), splash.getNextStartedActivity().getComponent().getClassName());
        // Overlay drawing is missing too, so its settings screen was asked for just before.
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, splash.getNextStartedActivity().getAction());

        // With permissions and overlay in place, the role is the next gap.
        grantAll();
        assertEquals(Con_DefaultPermissionActivity.class.getName(), nextScreen(start(Con_SplashActivity.class)));
        holdRole();
        // Everything except the language flag is now set, so language comes last.
        assertEquals(Con_LanguageActivity.class.getName(), nextScreen(start(Con_SplashActivity.class)));
    }

    @Test
    public void introButtonsRecordTheIntroAndOpenTheScreenTheyName() {
        Con_IntroActivity intro = start(Con_IntroActivity.class);
        // The banner's load fails (no network) and its placeholder goes away.
        assertEquals(View.GONE, intro.findViewById(R.id.adloader).getVisibility());
        // secondButton on the first intro records show_intro, opens the second intro and finishes.
        intro.secondButton.performClick();
        assertTrue(prefs.getBoolean("show_intro", false));
        assertEquals(Con_Intro1Activity.class.getName(), nextScreen(intro));
        assertTrue(intro.isFinishing());

        Con_IntroActivity again = start(Con_IntroActivity.class);
        // firstButton records show_intro1 and opens the permission screen as a new task that
        // clears the old one.
        again.firstButton.performClick();
        assertTrue(prefs.getBoolean("show_intro1", false));
        Intent permission = shadowOf(again).getNextStartedActivity();
        assertEquals(Con_PermissionActivity.class.getName(), permission.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, permission.getFlags());

        // Clears show_intro1 so the second intro's button can be seen setting it again; with
        // permissions and role held, it opens language.
        prefs.edit().remove("show_intro1").commit();
        grantAll();
        holdRole();
        Con_Intro1Activity intro1 = start(Con_Intro1Activity.class);
        intro1.secondButton.performClick();
        assertTrue(prefs.getBoolean("show_intro1", false));
        assertEquals(Con_LanguageActivity.class.getName(), nextScreen(intro1));

        Con_Intro1Activity back = start(Con_Intro1Activity.class);
        // Back on the second intro just closes it.
        back.onBackPressed();
        assertTrue(back.isFinishing());
    }

    @Test
    public void permissionScreenAsksForWhatIsMissingThenForOverlayDrawing() {
        Con_PermissionActivity screen = start(Con_PermissionActivity.class);
        // One tap requests all five permissions with request code 1.
        screen.findViewById(R.id.get_btn_id).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertEquals(PERMISSIONS.length, request.requestedPermissions.length);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        // All granted (0 is PERMISSION_GRANTED): the screen opens the overlay settings page for
        // this package and waits for its result.
        screen.onRequestPermissionsResult(1, PERMISSIONS, new int[]{0, 0, 0, 0, 0});
        Intent overlay = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.getAction());
        assertEquals("package:" + screen.getPackageName(), overlay.getDataString());
        // Runs main-looper tasks due within half a second, which opens the pop-up guide.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(Con_PopUpActivity.class.getName(), nextScreen(screen));

        Con_PopUpActivity guide = start(Con_PopUpActivity.class);
        // The guide's OK button closes it.
        guide.findViewById(R.id.btn_ok).performClick();
        assertTrue(guide.isFinishing());

        ShadowSettings.setCanDrawOverlays(true);
        // Once overlays are allowed, the settings result moves on to the role screen and closes
        // the permission screen.
        shadowOf(screen).receiveResult(overlay, Activity.RESULT_OK, null);
        assertEquals(Con_DefaultPermissionActivity.class.getName(), nextScreen(screen));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void deniedPermissionShowsPermissionNeededWithSettingsAndCancel() {
        Con_PermissionActivity screen = start(Con_PermissionActivity.class);
        // A single denial, here in the second slot, is enough to show the explanation dialog.
        screen.onRequestPermissionsResult(1, PERMISSIONS, new int[]{0, PackageManager.PERMISSION_DENIED, 0, 0, 0});
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Permission needed to use this Application",
                ((android.widget.TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        // The positive button opens this app's details page in system settings.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(screen).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + screen.getPackageName(), settings.getDataString());

        // After a denial in the first slot, the negative button only dismisses the dialog and
        // opens nothing.
        screen.onRequestPermissionsResult(1, PERMISSIONS, new int[]{PackageManager.PERMISSION_DENIED, 0, 0, 0, 0});
        AlertDialog second = (AlertDialog) ShadowDialog.getLatestDialog();
        second.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(second.isShowing());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void roleScreenAsksForCallScreeningAndMovesOnOnceHeld() {
        Con_DefaultPermissionActivity screen = start(Con_DefaultPermissionActivity.class);
        // The native ad's load fails (no network) and its frame goes away.
        assertEquals(View.GONE, screen.findViewById(R.id.naive_container).getVisibility());
        // The button requests the call-screening role from RoleManager and expects a result.
        screen.findViewById(R.id.btnSetDefault).performClick();
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(RoleManager.ACTION_REQUEST_ROLE, request.getAction());
        assertEquals(RoleManager.ROLE_CALL_SCREENING, request.getStringExtra(Intent.EXTRA_ROLE_NAME));

        holdRole();
        // With the role held, an OK result moves on to language and closes this screen.
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, null);
        assertEquals(Con_LanguageActivity.class.getName(), nextScreen(screen));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void languageScreenMarksTheStoredOneAndAppliesTheChosenOne() {
        // A stored language_id of de pre-selects the German radio when the screen opens.
        prefs.edit().putString("language_id", "de").commit();
        Con_LanguageActivity screen = start(Con_LanguageActivity.class);
        assertTrue(screen.germanRadio.isChecked());
        assertFalse(screen.englishRadio.isChecked());

        // Tapping a language row checks its radio and unchecks German.
        screen.frenchLayout.performClick();
        assertTrue(screen.frenchRadio.isChecked());
        assertFalse(screen.germanRadio.isChecked());
        // The header image applies the choice: it stores fr in language_id, sets the language
        // flag, switches this screen's locale to French and opens the main screen.
        screen.headerImage.performClick();
        assertEquals("fr", prefs.getString("language_id", ""));
        assertTrue(prefs.getBoolean("language", false));
        assertEquals("fr", screen.getResources().getConfiguration().locale.getLanguage());
        assertEquals(Con_MainActivity.class.getName(), nextScreen(screen));
    }

    @Test
    public void applyingWithNoLanguageChosenAsksForOne() {
        Con_LanguageActivity screen = start(Con_LanguageActivity.class);
        // With no stored language, no radio starts checked, not even English.
        assertFalse(screen.englishRadio.isChecked());
        // Applying then shows a toast, stores no flag and opens no screen.
        screen.headerImage.performClick();
        assertEquals(screen.getString(R.string.please_select_any_one), ShadowToast.getTextOfLatestToast());
        assertFalse(prefs.getBoolean("language", false));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    /**
     * Builds and resumes the screen, then runs whatever it posted to the main looper, so its
     * routing has happened before the caller asserts.
     */
    private static <T extends Activity> T start(Class<T> cls) {
        T activity = Robolectric.buildActivity(cls).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Class name of the activity the screen started; throws NullPointerException if it started
     * none.
     */
    private static String nextScreen(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Grants every listed permission and overlay drawing, but not the role.
     */
    private static void grantAll() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        ShadowSettings.setCanDrawOverlays(true);
    }

    /**
     * Makes the shadow RoleManager report the call-screening role as held by this app.
     */
    private static void holdRole() {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(RoleManager.class))
                .addHeldRole(RoleManager.ROLE_CALL_SCREENING);
    }
}
