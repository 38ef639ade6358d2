/*
 * Builds the settings screen: it reads each stored preference into the matching label, checkbox or
 * switch, then wires every row and toggle to a handler object that is given this activity plus an
 * integer index. Result launchers for permissions, picking a document and a ringtone screen are
 * registered when the activity is constructed, so they exist before any handler can use them. A
 * second view model is handed the content resolver and this activity, and its export and import
 * progress are observed for as long as the screen lives. All preference reads happen before any
 * listener is attached.
 */
package mahi.phone.call.contactbook.Activity;

import app.contact.dialog.BaseActivity;
import app.contact.dialog.ContactImportExportCallback;
import app.contact.dialog.ContactTransferViewModel;
import app.contact.dialog.SettingsClickListener;
import app.contact.dialog.SettingsClickListener2;
import app.contact.dialog.SettingsObserver;
import app.contact.dialog.SwipeActionSwitchListener;
import app.contact.dialog.CheckedChangeDispatcher;

import app.model.ContactsViewModel;

import helper.ContactHelper;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.ViewModelProvider;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import app.model2.TypedHolder;

import mahi.phone.call.contactbook.R;

// هذا الكلاس مسؤول عن عرض شاشة إعدادات التطبيق
public class Con_SettingsActivity extends BaseActivity {

    /**
     * Clickable rows; each one that gets a listener in onCreate opens or toggles one setting.
     */
    public RelativeLayout layoutBlockList, layoutTheme, layoutLanguage, layoutAbout, layoutBackup,
            layoutAppLock, layoutSwipeAction, layoutDarkMode, layoutRingtone, layoutFeedback, layoutShare;

    /**
     * Checkbox options, restored from stored booleans and then watched through
     * CheckedChangeDispatcher.
     */
    public CheckBox mergeCheckBox, showPhoneNumbersCheckBox, thumbnailCheckBox;

    public ProgressBar progressBar;
    public TextView titleView;

    /**
     * Wraps the preferences; onCreate reads its primary field as a SharedPreferences, plus its
     * typed getters for theme, language and the boolean options.
     */
    public TypedHolder prefHelper;
    /**
     * Editor on the default SharedPreferences, a file separate from the one read through
     * prefHelper.
     */
    public SharedPreferences.Editor prefsEditor;

    public ContactHelper contactHelper;

    // متغيرات SwitchCompat للتحكم في مفاتيح الإعدادات
    public SwitchCompat callerIdSwitch, swipeSwitch;

    public RadioGroup radioGroup, dialogRadioGroup;

    public static final int FLAG_NONE = 0;

    // Launchers يتم تسجيلها في المُنشئ
    public final ActivityResultLauncher permissionLauncher;
    /**
     * Launches a system content picker; its result goes to the callback created with index 1.
     */
    public final ActivityResultLauncher documentLauncher;
    public final ActivityResultLauncher ringtoneLauncher;
    public ContactsViewModel viewModel;
    public ContactTransferViewModel settingsViewModel;
    public TextView languageText, themeText, darkModeText;

    /**
     * The launchers are registered while the activity is being constructed, because the Activity
     * Result API only accepts registration before the activity reaches the STARTED state;
     * registering later, for example on a click, throws an IllegalStateException.
     */
    public Con_SettingsActivity() {
        // تسجيل كل Launcher مع العقد الخاص به
        ActivityResultContracts.RequestMultiplePermissions permissionContract = new ActivityResultContracts.RequestMultiplePermissions();
        permissionLauncher = registerForActivityResult(permissionContract, new ContactImportExportCallback(this, 0));
        ActivityResultContracts.GetContent documentContract = new ActivityResultContracts.GetContent();
        documentLauncher = registerForActivityResult(documentContract, new ContactImportExportCallback(this, 1));
        ActivityResultContracts.StartActivityForResult ringtoneContract = new ActivityResultContracts.StartActivityForResult();
        ringtoneLauncher = registerForActivityResult(ringtoneContract, new ContactImportExportCallback(this, 2));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_con_settings);

        // Both view models are scoped to this activity, so they outlive rotations while the views
        // do not.
        viewModel = new ViewModelProvider(this).get(ContactsViewModel.class);
        settingsViewModel = new ViewModelProvider(this).get(ContactTransferViewModel.class);
        // The resolver and context are set again on every onCreate, so a view model kept across a
        // rotation points at the new activity instead of the destroyed one.
        settingsViewModel.resolver = getContentResolver();
        settingsViewModel.context = this;
        // نحصل على instance من TypedHolder
        prefHelper = new TypedHolder(this, 27);
        // نحصل على SharedPreferences
        getSharedPreferences("MyPrefs", MODE_PRIVATE);
        // edit() returns a new Editor each time it is called; this one is kept in a field so it
        // can be reused.
        prefsEditor = PreferenceManager.getDefaultSharedPreferences(this).edit();

        // زر الرجوع
        findViewById(R.id.imgBack).setOnClickListener(new SettingsClickListener2(this, 4));

        // ربط العناصر بالواجهة
        layoutTheme = findViewById(R.id.layoutTheme);
        layoutFeedback = findViewById(R.id.layoutFeedback);
        layoutBackup = findViewById(R.id.layoutBackup);

        TextView titleLabel = findViewById(R.id.title);
        RelativeLayout progressLayout = findViewById(R.id.progress_bar);

        layoutBlockList = findViewById(R.id.layoutBlockList);
        layoutAbout = findViewById(R.id.layoutAbout);
        layoutShare = findViewById(R.id.layoutShare);

        layoutRingtone = findViewById(R.id.layoutRingtone);

        layoutDarkMode = findViewById(R.id.layoutDarkMode);
        darkModeText = findViewById(R.id.darkModeText);
        callerIdSwitch = findViewById(R.id.callerIdSwitch);
        layoutSwipeAction = findViewById(R.id.layoutSwipeAction);
        themeText = findViewById(R.id.themeText);
        layoutLanguage = findViewById(R.id.layoutLanguage);
        // These three rows are looked up by raw numeric id rather than through R.id.
        RelativeLayout mergeRow = findViewById(2131297028);
        RelativeLayout phoneNumbersRow = findViewById(2131297319);
        RelativeLayout settingsRow = findViewById(2131297321);
        layoutAppLock = findViewById(R.id.layoutAppLock);
        languageText = findViewById(R.id.languageText);
        swipeSwitch = findViewById(R.id.swipeSwitch);

        mergeCheckBox = findViewById(R.id.dialogCheckbox);
        showPhoneNumbersCheckBox = findViewById(R.id.dialogShowPhoneCheckbox);
        thumbnailCheckBox = findViewById(R.id.dialogImageCheckbox);

        // The stored dark mode value defaults to "Light" when missing. Each branch maps a stored
        // value to a different display string, and a value that matches none of the three branches
        // leaves the label as the layout set it.
        String selectedDarkMode = ((SharedPreferences) prefHelper.primary).getString("dark_mode", "Light");
        if (selectedDarkMode.equals(getString(2131820653))) {
            darkModeText.setText(getString(2131820651));
        } else if (selectedDarkMode.equals(getString(2131820716))) {
            darkModeText.setText(getString(2131820715));
        } else if (selectedDarkMode.equals(getString(2131820687))) {
            darkModeText.setText(getString(2131820686));
        }

        // In each branch the label receives the same string that the value was compared with, so
        // the label changes only when the stored value equals one of the four strings.
        String theme = prefHelper.getFontSize();
        if (theme.equals(getString(2131820910))) {
            themeText.setText(getString(2131820910));
        } else if (theme.equals(getString(2131820765))) {
            themeText.setText(getString(2131820765));
        } else if (theme.equals(getString(2131820714))) {
            themeText.setText(getString(2131820714));
        } else if (theme.equals(getString(2131820676))) {
            themeText.setText(getString(2131820676));
        }

        // Like dark mode, the stored language value is compared with one string and the label is
        // given another; an unmatched value leaves the label unchanged.
        String language = prefHelper.getContactClick();
        if (language.equals(getString(2131820939))) {
            languageText.setText(getString(2131820938));
        } else if (language.equals(getString(2131820603))) {
            languageText.setText(getString(2131820602));
        } else if (language.equals(getString(2131820666))) {
            languageText.setText(getString(2131820665));
        }

        // Defaults when a key is missing: caller ID and thumbnails on; phone numbers, merge and
        // swipe off.
        boolean fullscreen = prefHelper.getBoolean2("showcallerid", true);
        callerIdSwitch.setChecked(fullscreen);

        boolean showphonenum = prefHelper.getBoolean2("show_phonenumbers", false);
        showPhoneNumbersCheckBox.setChecked(showphonenum);

        boolean contactimg = prefHelper.getBoolean2("show_contactthumbnails", true);
        thumbnailCheckBox.setChecked(contactimg);

        boolean merge_single_contact = prefHelper.getBoolean2("merge_CheckBox", false);
        mergeCheckBox.setChecked(merge_single_contact);

        boolean swipe = prefHelper.getBoolean2("swipe_action", false);
        swipeSwitch.setChecked(swipe);

        // Listeners are attached only after every setChecked above, so restoring the saved state
        // does not trigger the change handlers.
        layoutFeedback.setOnClickListener(new SettingsClickListener(this, 0));
        layoutBackup.setOnClickListener(new SettingsClickListener(this, 1));
        layoutDarkMode.setOnClickListener(new SettingsClickListener2(this, 5));
        // CheckedChangeDispatcher uses indices 0 to 2 and 4, and SettingsClickListener2 uses 0 to 9,
        // each index exactly once on this screen. Reusing an index would give two views the same
        // handler.
        mergeCheckBox.setOnCheckedChangeListener(new CheckedChangeDispatcher(this, 0));
        showPhoneNumbersCheckBox.setOnCheckedChangeListener(new CheckedChangeDispatcher(this, 1));
        thumbnailCheckBox.setOnCheckedChangeListener(new CheckedChangeDispatcher(this, 4));

        layoutSwipeAction.setOnClickListener(new SettingsClickListener2(this, 6));
        swipeSwitch.setOnCheckedChangeListener(new SwipeActionSwitchListener(this));
        layoutLanguage.setOnClickListener(new SettingsClickListener2(this, 7));
        layoutAppLock.setOnClickListener(new SettingsClickListener2(this, 8));
        callerIdSwitch.setOnCheckedChangeListener(
                new CheckedChangeDispatcher(this, 2));
        layoutAbout.setOnClickListener(new SettingsClickListener2(this, 9));
        // ضبط مستمعات الأحداث لكل عنصر من عناصر الإعداد
        layoutTheme.setOnClickListener(new SettingsClickListener2(this, 0));
        layoutBlockList.setOnClickListener(new SettingsClickListener2(this, 1));
        layoutRingtone.setOnClickListener(new SettingsClickListener2(this, 2));
        layoutShare.setOnClickListener(new SettingsClickListener2(this, 3));

        // LiveData sends progress only while this activity is at least STARTED and drops the
        // observers when it is destroyed, so no manual unregistering is needed.
        settingsViewModel.exportProgress.observe(this, new SettingsObserver(this, 0));
        settingsViewModel.importProgress.observe(this, new SettingsObserver(this, 1));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }


}
