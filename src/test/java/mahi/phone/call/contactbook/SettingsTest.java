/*
 * Checks the settings screen and the about screen under Robolectric. Each settings row should open
 * its screen, intent or dialog. Each choice made in a dialog, checkbox or switch should be written
 * to preferences and shown again on a freshly opened settings activity. Tests use open() to build
 * and settle a new settings activity, next() to take the last started intent, and
 * ShadowDialog.getLatestDialog() to reach the dialog a row has just opened. The dark mode test
 * changes the process-wide night mode, which dayAgain resets after every test.
 */
package mahi.phone.call.contactbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;
import android.widget.CheckBox;
import android.widget.RadioButton;

import androidx.appcompat.app.AppCompatDelegate;

import app.calllog.CallLogFragment;

import mahi.phone.call.contactbook.Activity.Con_AboutActivity;
import mahi.phone.call.contactbook.Activity.Con_LanguageActivity;
import mahi.phone.call.contactbook.Activity.Con_MainActivity;
import mahi.phone.call.contactbook.Activity.Con_SettingsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Expected listing address, checked both inside the share text and as the data of the last
     * row's intent.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=mahi.phone.call.contactbook";

    @Test
    public void rowsOpenTheirScreensAndPages() {
        // Go by the asserts, not the field names: layoutTheme leads to the language screen,
        // layoutBlockList to a share intent, layoutRingtone to About, layoutShare to the policy
        // page and layoutAbout to the listing.
        Con_SettingsActivity settings = open();

        settings.layoutTheme.performClick();
        assertEquals(Con_LanguageActivity.class.getName(), next(settings).getComponent().getClassName());
        // Opening the language row also stores "2" under helloword in the default preferences.
        assertEquals("2", PreferenceManager.getDefaultSharedPreferences(settings).getString("helloword", null));

        settings.layoutBlockList.performClick();
        Intent share = next(settings);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("Check out the App at: " + STORE, share.getStringExtra(Intent.EXTRA_TEXT));

        settings.layoutRingtone.performClick();
        assertEquals(Con_AboutActivity.class.getName(), next(settings).getComponent().getClassName());

        settings.layoutShare.performClick();
        Intent policy = next(settings);
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals("http://policy.example/contacts-privacy-policy.html", policy.getDataString());

        settings.layoutAbout.performClick();
        assertEquals(STORE, next(settings).getDataString());

        settings.findViewById(R.id.imgBack).performClick();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void darkModeIsStoredAppliedAndShownAgain() {
        // Providers are registered because this test goes through the main activity, whose
        // settings item supplies the intent the settings screen is built from.
        Phone.setUp();
        Con_MainActivity main = Robolectric.buildActivity(Con_MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(main).clickMenuItem(R.id.action_settings);
        Con_SettingsActivity settings = Robolectric.buildActivity(Con_SettingsActivity.class, next(main)).setup().get();
        // Forced to true so that the assert after saving can show that the dark mode save resets
        // it to false.
        CallLogFragment.viewModel.loaded = true;

        settings.layoutDarkMode.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // On a fresh store the dialog opens with light mode selected.
        assertTrue(((RadioButton) dialog.findViewById(R.id.rdelightmode)).isChecked());
        ((RadioButton) dialog.findViewById(R.id.rdeDarkMode)).setChecked(true);
        dialog.findViewById(R.id.rdeSave).performClick();

        assertFalse(dialog.isShowing());
        // Saving closes the dialog, switches the global night mode to YES and shows "Dark" on the
        // row.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertFalse(CallLogFragment.viewModel.loaded);
        assertEquals("Dark", settings.darkModeText.getText().toString());

        Con_SettingsActivity again = open();
        assertEquals("Dark", again.darkModeText.getText().toString());
        // A reopened screen reads the choice back three ways: the row text, the night bits of
        // uiMode and a dark theme background.
        assertEquals(Configuration.UI_MODE_NIGHT_YES, again.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
        TypedValue background = new TypedValue();
        again.getTheme().resolveAttribute(android.R.attr.colorBackground, background, true);
        // A luminance under 0.2 is taken as dark, and the hex value becomes the failure message.
        assertTrue(Integer.toHexString(background.data), Color.luminance(background.data) < 0.2f);
        again.layoutDarkMode.performClick();
        assertTrue(((RadioButton) ShadowDialog.getLatestDialog().findViewById(R.id.rdeDarkMode)).isChecked());

        // The app started again applies the stored choice.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        // The explicit NO set above ensures that only the application's onCreate can have restored
        // YES.
        RuntimeEnvironment.getApplication().onCreate();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    @After
    public void dayAgain() {
        // Night mode is static in AppCompatDelegate, so it is reset after every test, including
        // failed ones.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    @Test
    public void fontSizeIsStoredShownAndTheMainScreenRestarts() {
        Con_SettingsActivity settings = open();
        // layoutSwipeAction opens the font size dialog, which starts with medium selected.
        settings.layoutSwipeAction.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(((RadioButton) dialog.findViewById(R.id.rdemedium)).isChecked());
        ((RadioButton) dialog.findViewById(R.id.rdeLarge)).setChecked(true);
        dialog.findViewById(R.id.rdeSave).performClick();

        assertEquals("Large", settings.themeText.getText().toString());
        Intent main = next(settings);
        assertEquals(Con_MainActivity.class.getName(), main.getComponent().getClassName());
        // Saving restarts the main activity with exactly these two flags, which clear the old
        // task.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, main.getFlags());
        assertEquals("Large", open().themeText.getText().toString());
    }

    @Test
    public void contactFieldsAreStoredAsTheCheckboxesAndShownAgain() {
        Con_SettingsActivity settings = open();
        // layoutLanguage opens a dialog of twelve contact field checkboxes.
        settings.layoutLanguage.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        int[] boxes = {R.id.checkBox1, R.id.checkBox2, R.id.checkBox3, R.id.checkBox4, R.id.checkBox5, R.id.checkBox6,
                R.id.checkBox7, R.id.checkBox8, R.id.checkBox9, R.id.checkBox10, R.id.checkBox11, R.id.checkBox12};
        // First-run defaults: boxes 1, 2, 3, 5 and 6 are checked and the rest are not.
        boolean[] firstRun = {true, true, true, false, true, true, false, false, false, false, false, false};
        for (int i = 0; i < 12; i++) {
            assertEquals("box " + (i + 1), firstRun[i], ((CheckBox) dialog.findViewById(boxes[i])).isChecked());
        }
        ((CheckBox) dialog.findViewById(R.id.checkBox1)).setChecked(false);
        ((CheckBox) dialog.findViewById(R.id.checkBox12)).setChecked(true);
        dialog.findViewById(R.id.rdeSave).performClick();

        assertFalse(dialog.isShowing());
        SharedPreferences fields = settings.getSharedPreferences("ContactFields", Context.MODE_PRIVATE);
        assertFalse(fields.getBoolean("checkboxState1", true));
        // Box 2 was left alone, yet it reads true against a false default, so unchanged boxes are
        // written too. Box i is stored as checkboxState i in the ContactFields file.
        assertTrue(fields.getBoolean("checkboxState2", false));
        assertTrue(fields.getBoolean("checkboxState12", false));

        settings.layoutLanguage.performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        assertFalse(((CheckBox) again.findViewById(R.id.checkBox1)).isChecked());
        assertTrue(((CheckBox) again.findViewById(R.id.checkBox12)).isChecked());
    }

    @Test
    public void contactClickActionIsStoredAndShownAgain() {
        Con_SettingsActivity settings = open();
        // The default click action shows "View details". layoutAppLock opens the dialog whose
        // rdegreen button selects Call.
        assertEquals("View details", settings.languageText.getText().toString());
        settings.layoutAppLock.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RadioButton) dialog.findViewById(R.id.rdegreen)).setChecked(true);
        dialog.findViewById(R.id.rdeSave).performClick();

        assertFalse(dialog.isShowing());
        assertEquals("Call", settings.languageText.getText().toString());
        // prefHelper stores "Call Contact", while the row shows the shorter "Call".
        assertEquals("Call Contact", settings.prefHelper.getContactClick());
        assertEquals("Call", open().languageText.getText().toString());
    }

    @Test
    public void switchesAreStoredAndShownWhenTheScreenReopens() {
        Con_SettingsActivity settings = open();
        // Defaults: caller id on, merge off. Each click below toggles one control.
        assertTrue(settings.callerIdSwitch.isChecked());
        assertFalse(settings.mergeCheckBox.isChecked());
        settings.mergeCheckBox.performClick();
        settings.showPhoneNumbersCheckBox.performClick();
        settings.thumbnailCheckBox.performClick();
        settings.callerIdSwitch.performClick();
        settings.swipeSwitch.performClick();
        // After the clicks, the view model's contacts value holds TRUE.
        assertEquals(Boolean.TRUE, settings.viewModel.contacts.getValue());

        Con_SettingsActivity again = open();
        assertTrue(again.mergeCheckBox.isChecked());
        assertTrue(again.showPhoneNumbersCheckBox.isChecked());
        // The reopened values show that the phone numbers and swipe controls started off and the
        // thumbnail started on.
        assertFalse(again.thumbnailCheckBox.isChecked());
        assertFalse(again.callerIdSwitch.isChecked());
        assertTrue(again.swipeSwitch.isChecked());
        // These reads use defaults opposite to the expected values, so a missing key would fail
        // the check.
        assertTrue(again.prefHelper.getBoolean2("merge_CheckBox", false));
        assertFalse(again.prefHelper.getBoolean2("showcallerid", true));
    }

    @Test
    public void aboutShowsTheVersionOpensThePolicyAndGoesBack() {
        Con_AboutActivity about = Robolectric.buildActivity(Con_AboutActivity.class).setup().get();
        assertEquals("Version 1.0", about.versionText.getText().toString());
        // The link text carries one underline span covering its first character.
        assertEquals(1, ((Spanned) about.linkText.getText()).getSpans(0, 1, UnderlineSpan.class).length);

        about.linkText.performClick();
        Intent policy = next(about);
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals("http://privacy.example/contacts-privacy-policy.html", policy.getDataString());

        // The logo acts as the back control and finishes the screen.
        about.logoView.performClick();
        assertTrue(about.isFinishing());
    }

    private static Con_SettingsActivity open() {
        // Runs the activity through resume, then drains the main looper so any work it posts is
        // done before asserts.
        ActivityController<Con_SettingsActivity> c = Robolectric.buildActivity(Con_SettingsActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return c.get();
    }

    private static Intent next(android.app.Activity activity) {
        // Takes the next started intent off Robolectric's queue, so each launch is read once.
        return shadowOf(activity).getNextStartedActivity();
    }
}
