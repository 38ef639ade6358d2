/*
 * Shows the language picker. It loads a native ad into a placeholder when its three views exist
 * and hides the navigation bar, with a different method on API 30 and above than below it. It then
 * reads the current language id from a TypedHolder and marks the matching row, checking its radio
 * button and applying a distinct icon drawable. It ends by giving the help image, the header and
 * all eight rows a LanguageSelectListener. The view fields are public, and every listener is built
 * with the activity itself plus an integer code.
 */
package mahi.phone.call.contactbook.Activity;

import labels.PhoneLabelHolder;

import app.contact.dialog.BaseActivity;
import app.contact.dialog.LanguageSelectListener;
import app.model2.TypedHolder;

import app.contact.dialog.SdkVersions;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import ads.AdHelper;

import mahi.phone.call.contactbook.R;

public class Con_LanguageActivity extends BaseActivity {
    /**
     * One radio button per offered language. Each one is checked or cleared explicitly in
     * onCreate, not left to a radio group.
     */
    public RadioButton englishRadio, hindiRadio, germanRadio, russianRadio, spanishRadio, frenchRadio, arabicRadio, italianRadio;
    public String defaultLanguage = "en";
    /**
     * Source of the current language id that chooses which row is marked. It is created in
     * onCreate before the first getLanguageId call.
     */
    public TypedHolder holder;
    /**
     * The app's default shared preferences. They are read once in onCreate to decide whether the
     * help image is shown.
     */
    public SharedPreferences sp;
    public ImageView helpImage, headerImage;
    /**
     * Clickable rows, one per language. Each row's icon is set through PhoneLabelHolder.applyIcon
     * according to the selection.
     */
    public LinearLayout englishLayout, hindiLayout, germanLayout, russianLayout, spanishLayout, frenchLayout, arabicLayout, italianLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.con_activity_language);

        FrameLayout nativeAdContainer = findViewById(R.id.nativeAdContainer);
        RelativeLayout adLoader = findViewById(R.id.nativeAdLoader);
        ShimmerFrameLayout shimmerLayout = findViewById(R.id.nativeShimmerLayout);
        // This screen requests a native ad rather than a banner. If any of its three views is
        // missing, it only logs and continues without an ad.
        if (nativeAdContainer == null || adLoader == null || shimmerLayout == null) {
            Log.e("AdError", "One or more views not found");
            // Safe fallback if any view is missing
        } else {
            // All views are valid, proceed
            AdHelper.loadNative(Con_LanguageActivity.this, nativeAdContainer, adLoader, shimmerLayout);
        }
        // Looked up early because it is only made visible and clickable later, depending on a
        // stored preference.
        helpImage = findViewById(R.id.helpImage);
        View decorView = getWindow().getDecorView();
        // API 30 and above hides the navigation bars through the insets controller when one is
        // returned. Older levels use the deprecated decor view flags.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsetsController insetsController = decorView.getWindowInsetsController();
            if (insetsController != null) {
                insetsController.hide(WindowInsets.Type.navigationBars());
                SdkVersions.setTransientSystemBars(insetsController);
            }
        } else {
            int uiOptions;
            // UI_MODE_NIGHT_MASK strips every bit except the night setting, so the switch compares
            // against one night value.
            int currentNightMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
            switch (currentNightMode) {
                case 1:
                case Configuration.UI_MODE_NIGHT_YES: // Night mode is active, we're using dark theme
                    // Dark theme: existing flags are kept, the light status bar bit is cleared,
                    // and sticky immersive plus hidden navigation are added.
                    uiOptions = (decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
                    decorView.setSystemUiVisibility(uiOptions);
                    break;
                default: // Light theme or undefined night mode
                    // Any other night value: the flags become exactly hidden navigation, light
                    // status bar and sticky immersive, replacing what was there.
                    uiOptions =  View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                    decorView.setSystemUiVisibility(uiOptions);
            }
        }
        sp = PreferenceManager.getDefaultSharedPreferences(this);
        sp.edit();
        // The group is looked up but unused. Each radio is set one by one below.
        RadioGroup languageRadioGroup = findViewById(R.id.language_radiogroup);
        headerImage = findViewById(R.id.headerImage);
        englishRadio = findViewById(R.id.english_radio);
        hindiRadio = findViewById(R.id.hindi_radio);
        germanRadio = findViewById(R.id.german_radio);
        russianRadio = findViewById(R.id.russian_radio);
        spanishRadio = findViewById(R.id.spanish_radio);
        frenchRadio = findViewById(R.id.frenc_radio);
        arabicRadio = findViewById(R.id.arab_radio);
        italianRadio = findViewById(R.id.italian_radio);


        // Row layouts are found in the same order as their radios, so matching names pair a row
        // with its button.
        englishLayout = findViewById(R.id.english_layout);
        hindiLayout = findViewById(R.id.hindi_layout);
        germanLayout = findViewById(R.id.german_layout);
        russianLayout = findViewById(R.id.russian_layout);
        spanishLayout = findViewById(R.id.spanish_layout);
        frenchLayout = findViewById(R.id.frenc_layout);
        arabicLayout = findViewById(R.id.arab_layout);
        italianLayout = findViewById(R.id.italian_layout);
        // The two reads only agree when the key is stored. With no value, the first read returns
        // its default "1" and the test fails. With a stored "2" (any case), both reads return it
        // and the help image is shown. Any other stored value leaves the help image hidden.
        if (!sp.getString("helloword", "1").equalsIgnoreCase("1") && sp.getString("helloword", "2").equalsIgnoreCase("2")) {
            helpImage.setVisibility(View.VISIBLE);
            // Code 1 marks the listener as belonging to the help image. Codes 2 to 9 and 0 go to
            // the header and the rows.
            helpImage.setOnClickListener(new LanguageSelectListener(this, 1));
        }
        // Must exist before the chain below, since every branch compares its getLanguageId result.
        holder = new TypedHolder(this, 27);
        // The header listener is attached whatever the language id turns out to be.
        headerImage.setOnClickListener(new LanguageSelectListener(this, 2));
        // Ids are compared exactly with equals, so "EN" or "en-US" would match none of these
        // branches. The header and rows would then stay as the layout left them.
        if (holder.getLanguageId().equals("en")) {
            headerImage.setBackground(this.getResources().getDrawable(R.drawable.con_english));
            // The selected row gets frenchunselect and the other seven get hinduniselect. Every
            // branch follows this pattern, just moving frenchunselect to its own row.
            PhoneLabelHolder.applyIcon(this, R.drawable.frenchunselect, englishLayout);
            PhoneLabelHolder.applyIcon(this, R.drawable.hinduniselect, hindiLayout);
            PhoneLabelHolder.applyIcon(this, R.drawable.hinduniselect, germanLayout);
            PhoneLabelHolder.applyIcon(this, R.drawable.hinduniselect, russianLayout);
            PhoneLabelHolder.applyIcon(this, R.drawable.hinduniselect, spanishLayout);
            PhoneLabelHolder.applyIcon(this, R.drawable.hinduniselect, frenchLayout);
            PhoneLabelHolder.applyIcon(this, R.drawable.hinduniselect, arabicLayout);
            PhoneLabelHolder.applyIcon(this, R.drawable.hinduniselect, italianLayout);

            // Every radio is set explicitly, so exactly one stays checked regardless of its
            // earlier state.
            englishRadio.setChecked(true);
            hindiRadio.setChecked(false);
            russianRadio.setChecked(false);
            germanRadio.setChecked(false);
            spanishRadio.setChecked(false);
            frenchRadio.setChecked(false);
            arabicRadio.setChecked(false);
            italianRadio.setChecked(false);
        } else if (holder.getLanguageId().equals("hi")) {
            headerImage.setBackground(this.getResources().getDrawable(R.drawable.con_english));
            PhoneLabelHolder.applyIcon(this, R.drawable.hinduniselect, englishLayout);
            PhoneLabelHolder.applyIcon(this, R.drawable.frenchunselect, hindiLayout);
            PhoneLabelHolder.applyIcon(this, R.drawable.hinduniselect, germanLayout);
            PhoneLabelHolder.applyIcon(this, R.drawable.hinduniselect, russianLayout);
            PhoneLabelHolder.applyIcon(this, R.drawable.hinduniselect, spanishLayout);
            PhoneLabelHolder.applyIcon(this, R.drawable.hinduniselect, frenchLayout);
            PhoneLabelHolder.applyIcon(this, R.drawable.hinduniselect, arabicLayout);
            PhoneLabelHolder.applyIcon(this, R.drawable.hinduniselect, italianLayout);
            englishRadio.setChecked(false);
            hindiRadio.setChecked(true);
            russianRadio.setChecked(false);
            germanRadio.setChecked(false);
            spanishRadio.setChecked(false);
            frenchRadio.setChecked(false);
            arabicRadio.setChecked(false);
            italianRadio.setChecked(false);
        } else if (holder.getLanguageId().equals("de")) {
            headerImage.setBackground(this.getResources().getDrawable(R.drawable.con_english));
            PhoneLabelHolder.applyIcon(this, R.drawable.hinduniselect, englishLayout);
            PhoneLabelHolder.applyIcon(this, R.drawable.hinduniselect, hindiLayout);
            PhoneLabelHolder.applyIcon(this, R.drawable.frenchunselect, germanLayout);
            PhoneLabelHolder.applyIcon(this, R.drawable.hinduniselect, russianLayout);
            PhoneLabelHolder.applyIcon(this, R.drawable.hinduniselect, spanishLayout);
            PhoneLabelHolder.applyIcon(this, R.drawable.hinduniselect, frenchLayout);
            PhoneLabelHolder.applyIcon(this, R.drawable.hinduniselect, arabicLayout);
            PhoneLabelHolder.applyIcon(this, R.drawable.hinduniselect, italianLayout);
            englishRadio.setChecked(false);
            hindiRadio.setChecked(false);
            russianRadio.setChecked(false);
            germanRadio.setChecked(true);
            spanishRadio.setChecked(false);
            frenchRadio.setChecked(false);
            arabicRadio.setChecked(false);
            italianRadio.setChecked(false);
        } else if (holder.getLanguageId().equals("ru")) {
            headerImage.setBackground(this.getResources().getDrawable(R.drawable.con_english));
            PhoneLabelHolder.applyIcon(this, R.drawable.hinduniselect, englishLayout);
            PhoneLabelHolder.applyIcon(this, R.drawable.hinduniselect, hindiLayout);
            PhoneLabelHolder.applyIcon(this, R.drawable.hinduniselect, germanLayout);
            PhoneLabelHolder.applyIcon(this, R.drawable.frenchunselect, russianLayout);
            PhoneLabelHolder.applyIcon(this, R.drawable.hinduniselect, spanishLayout);
            PhoneLabelHolder.applyIcon(this, R.drawable.hinduniselect, frenchLayout);
            PhoneLabelHolder.applyIcon(this, R.drawable.hinduniselect, arabicLayout);
            PhoneLabelHolder.applyIcon(this, R.drawable.hinduniselect, italianLayout);
            englishRadio.setChecked(false);
            hindiRadio.setChecked(false);
            russianRadio.setChecked(true);
            germanRadio.setChecked(false);
            spanishRadio.setChecked(false);
            frenchRadio.setChecked(false);
            arabicRadio.setChecked(false);
            italianRadio.setChecked(false);
        } else if (holder.getLanguageId().equals("es")) {
            headerImage.setBackground(this.getResources().getDrawable(R.drawable.con_english));
            PhoneLabelHolder.applyIcon(this, R.drawable.hinduniselect, englishLayout);
            PhoneLabelHolder.applyIcon(this, R.drawable.hinduniselect, hindiLayout);
            PhoneLabelHolder.applyIcon(this, R.drawable.hinduniselect, germanLayout);
            PhoneLabelHolder.applyIcon(this, R.drawable.hinduniselect, russianLayout);
            PhoneLabelHolder.applyIcon(this, R.drawable.frenchunselect, spanishLayout);
            PhoneLabelHolder.applyIcon(this, R.drawable.hinduniselect, frenchLayout);
            PhoneLabelHolder.applyIcon(this, R.drawable.hinduniselect, arabicLayout);
            PhoneLabelHolder.applyIcon(this, R.drawable.hinduniselect, italianLayout);
            englishRadio.setChecked(false);
            hindiRadio.setChecked(false);
            russianRadio.setChecked(false);
            germanRadio.setChecked(false);
            spanishRadio.setChecked(true);
            frenchRadio.setChecked(false);
            arabicRadio.setChecked(false);
            italianRadio.setChecked(false);
        } else if (holder.getLanguageId().equals("fr")) {
            headerImage.setBackground(this.getResources().getDrawable(R.drawable.con_english));
            PhoneLabelHolder.applyIcon(this, R.drawable.hinduniselect, englishLayout);
            PhoneLabelHolder.applyIcon(this, R.drawable.hinduniselect, hindiLayout);
            PhoneLabelHolder.applyIcon(this, R.drawable.hinduniselect, germanLayout);
            PhoneLabelHolder.applyIcon(this, R.drawable.hinduniselect, russianLayout);
            PhoneLabelHolder.applyIcon(this, R.drawable.hinduniselect, spanishLayout);
            PhoneLabelHolder.applyIcon(this, R.drawable.frenchunselect, frenchLayout);
            PhoneLabelHolder.applyIcon(this, R.drawable.hinduniselect, arabicLayout);
            PhoneLabelHolder.applyIcon(this, R.drawable.hinduniselect, italianLayout);
            englishRadio.setChecked(false);
            hindiRadio.setChecked(false);
            russianRadio.setChecked(false);
            germanRadio.setChecked(false);
            spanishRadio.setChecked(false);
            frenchRadio.setChecked(true);
            arabicRadio.setChecked(false);
            italianRadio.setChecked(false);
        } else if (holder.getLanguageId().equals("ar")) {
            headerImage.setBackground(this.getResources().getDrawable(R.drawable.con_english));
            PhoneLabelHolder.applyIcon(this, R.drawable.hinduniselect, englishLayout);
            PhoneLabelHolder.applyIcon(this, R.drawable.hinduniselect, hindiLayout);
            PhoneLabelHolder.applyIcon(this, R.drawable.hinduniselect, germanLayout);
            PhoneLabelHolder.applyIcon(this, R.drawable.hinduniselect, russianLayout);
            PhoneLabelHolder.applyIcon(this, R.drawable.hinduniselect, spanishLayout);
            PhoneLabelHolder.applyIcon(this, R.drawable.hinduniselect, frenchLayout);
            PhoneLabelHolder.applyIcon(this, R.drawable.frenchunselect, arabicLayout);
            PhoneLabelHolder.applyIcon(this, R.drawable.hinduniselect, italianLayout);
            englishRadio.setChecked(false);
            hindiRadio.setChecked(false);
            russianRadio.setChecked(false);
            germanRadio.setChecked(false);
            spanishRadio.setChecked(false);
            frenchRadio.setChecked(false);
            arabicRadio.setChecked(true);
            italianRadio.setChecked(false);
        } else if (holder.getLanguageId().equals("it")) {
            headerImage.setBackground(this.getResources().getDrawable(R.drawable.con_english));
            PhoneLabelHolder.applyIcon(this, R.drawable.hinduniselect, englishLayout);
            PhoneLabelHolder.applyIcon(this, R.drawable.hinduniselect, hindiLayout);
            PhoneLabelHolder.applyIcon(this, R.drawable.hinduniselect, germanLayout);
            PhoneLabelHolder.applyIcon(this, R.drawable.hinduniselect, russianLayout);
            PhoneLabelHolder.applyIcon(this, R.drawable.hinduniselect, spanishLayout);
            PhoneLabelHolder.applyIcon(this, R.drawable.hinduniselect, frenchLayout);
            PhoneLabelHolder.applyIcon(this, R.drawable.hinduniselect, arabicLayout);
            PhoneLabelHolder.applyIcon(this, R.drawable.frenchunselect, italianLayout);
            englishRadio.setChecked(false);
            hindiRadio.setChecked(false);
            russianRadio.setChecked(false);
            germanRadio.setChecked(false);
            spanishRadio.setChecked(false);
            frenchRadio.setChecked(false);
            arabicRadio.setChecked(false);
            italianRadio.setChecked(true);
        } else if (holder.getLanguageId().equals("")) {
            englishRadio.setChecked(false);
            hindiRadio.setChecked(false);
            russianRadio.setChecked(false);
            germanRadio.setChecked(false);
            spanishRadio.setChecked(false);
            frenchRadio.setChecked(false);
            arabicRadio.setChecked(false);
            italianRadio.setChecked(false);
            headerImage.setBackground(this.getResources().getDrawable(R.drawable.language));
        }
        // Row codes run 3 to 9 from English to Arabic. Codes 1 and 2 already belong to the help
        // image and the header.
        englishLayout.setOnClickListener(new LanguageSelectListener(this, 3));
        hindiLayout.setOnClickListener(new LanguageSelectListener(this, 4));
        germanLayout.setOnClickListener(new LanguageSelectListener(this, 5));
        russianLayout.setOnClickListener(new LanguageSelectListener(this, 6));
        spanishLayout.setOnClickListener(new LanguageSelectListener(this, 7));
        frenchLayout.setOnClickListener(new LanguageSelectListener(this, 8));
        arabicLayout.setOnClickListener(new LanguageSelectListener(this, 9));
        // Italian takes code 0, not 10, so each of the ten listeners has a distinct code from 0 to
        // 9.
        italianLayout.setOnClickListener(new LanguageSelectListener(this, 0));
    }

}
