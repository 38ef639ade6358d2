/*
 * Drives the language-choice screen: options 0 and 3 to 8 and the default branch each mark one
 * language row as chosen, option 1 goes back, and option 2 saves the choice and restarts into the
 * main screen. The selection branches keep three pieces of activity state in step: the row icons
 * set through PhoneLabelHolder.applyIcon, the eight radio buttons, and the defaultLanguage code.
 * Option 2 reads the radios rather than trusting defaultLanguage, writes the code and a flag
 * through the editor in activity.holder.secondary, and applies the locale to the activity's
 * resources before starting Con_MainActivity.
 */
package app.contact.dialog;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import java.util.Locale;

import labels.PhoneLabelHolder;
import mahi.phone.call.contactbook.Activity.Con_LanguageActivity;
import mahi.phone.call.contactbook.Activity.Con_MainActivity;
import mahi.phone.call.contactbook.R;

/**
 * Language selection
 */
    public final class LanguageSelectListener implements View.OnClickListener {
        /**
         * Selects the branch: 0 Italian, 1 back, 2 save, 3 English, 4 Hindi, 5 German, 6 Russian,
         * 7 Spanish, 8 French, and any other value Arabic.
         */
        public final int option;
        /**
         * The language screen whose views, code field and preference editor every branch reads or
         * changes.
         */
        public final Con_LanguageActivity activity;

        public LanguageSelectListener(Con_LanguageActivity activity, int option) {
            this.option = option;
            this.activity = activity;
        }

        @Override
        public final void onClick(View view) {
            int option = this.option;
            Con_LanguageActivity activity2 = this.activity;
            switch (option) {
                // Each selection branch follows the same steps: reset the header background, give
                // the chosen row the ic_select icon and the other seven ic_uncheck, set all eight
                // radios so that only the chosen one stays checked, and record its code. Italian
                // gets the code "it".
                case 0:
                    activity2.headerImage.setBackground(activity2.getResources().getDrawable(R.drawable.ic_circle_bg));
                    PhoneLabelHolder.applyIcon(activity2, R.drawable.ic_uncheck, activity2.englishLayout);
                    PhoneLabelHolder.applyIcon(activity2, R.drawable.ic_uncheck, activity2.hindiLayout);
                    PhoneLabelHolder.applyIcon(activity2, R.drawable.ic_uncheck, activity2.germanLayout);
                    PhoneLabelHolder.applyIcon(activity2, R.drawable.ic_uncheck, activity2.russianLayout);
                    PhoneLabelHolder.applyIcon(activity2, R.drawable.ic_uncheck, activity2.spanishLayout);
                    PhoneLabelHolder.applyIcon(activity2, R.drawable.ic_uncheck, activity2.frenchLayout);
                    PhoneLabelHolder.applyIcon(activity2, R.drawable.ic_uncheck, activity2.arabicLayout);
                    PhoneLabelHolder.applyIcon(activity2, R.drawable.ic_select, activity2.italianLayout);
                    // All eight radios are written on each tap; if one were skipped, an earlier
                    // choice could stay checked, and option 2, which takes the first checked radio
                    // in its own order, could then save a different language than the one just
                    // tapped.
                    activity2.englishRadio.setChecked(false);
                    activity2.hindiRadio.setChecked(false);
                    activity2.russianRadio.setChecked(false);
                    activity2.germanRadio.setChecked(false);
                    activity2.spanishRadio.setChecked(false);
                    activity2.frenchRadio.setChecked(false);
                    activity2.arabicRadio.setChecked(false);
                    activity2.italianRadio.setChecked(true);
                    // This is only a field on the activity; nothing is stored until the save
                    // option runs.
                    activity2.defaultLanguage = "it";
                    return;
                case 1:
                    // Leaves through the activity's back handling without storing anything.
                    activity2.onBackPressed();
                    return;
                case 2:
                    // Refuses to save and shows a toast when none of the eight radios is checked,
                    // so nothing is written and the screen stays open.
                    if (!activity2.englishRadio.isChecked() && !activity2.hindiRadio.isChecked() && !activity2.germanRadio.isChecked() && !activity2.russianRadio.isChecked() && !activity2.spanishRadio.isChecked() && !activity2.frenchRadio.isChecked() && !activity2.arabicRadio.isChecked() && !activity2.italianRadio.isChecked()) {
                        Toast.makeText(activity2, activity2.getString(R.string.please_select_any_one), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The first checked radio in the order English, Hindi, German, Russian,
                    // Spanish, French, Arabic, Italian decides the code and overwrites whatever
                    // defaultLanguage held; if both englishRadio and italianRadio were checked,
                    // "en" would win.
                    if (activity2.englishRadio.isChecked()) {
                        activity2.defaultLanguage = "en";
                    } else if (activity2.hindiRadio.isChecked()) {
                        activity2.defaultLanguage = "hi";
                    } else if (activity2.germanRadio.isChecked()) {
                        activity2.defaultLanguage = "de";
                    } else if (activity2.russianRadio.isChecked()) {
                        activity2.defaultLanguage = "ru";
                    } else if (activity2.spanishRadio.isChecked()) {
                        activity2.defaultLanguage = "es";
                    } else if (activity2.frenchRadio.isChecked()) {
                        activity2.defaultLanguage = "fr";
                    } else if (activity2.arabicRadio.isChecked()) {
                        activity2.defaultLanguage = "ar";
                    } else if (activity2.italianRadio.isChecked()) {
                        activity2.defaultLanguage = "it";
                    }
                    // This two-letter code is both the stored language_id value and the argument
                    // to new Locale, so "fr" stores "fr" and builds a French locale; the editor
                    // held in holder.secondary applies it before the locale changes.
                    String language = activity2.defaultLanguage;
                    ((SharedPreferences.Editor) activity2.holder.secondary).putString("language_id", language);
                    ((SharedPreferences.Editor) activity2.holder.secondary).apply();
                    // The locale is built from the language code alone, with no country part.
                    Locale locale = new Locale(language);
                    Log.d("myLocale", String.valueOf(locale));
                    Resources resources = activity2.getResources();
                    DisplayMetrics displayMetrics = resources.getDisplayMetrics();
                    Configuration configuration = resources.getConfiguration();
                    // Setting configuration.locale and passing the configuration to
                    // updateConfiguration changes the strings the activity's resources return from
                    // then on, using the current display metrics.
                    configuration.locale = locale;
                    resources.updateConfiguration(configuration, displayMetrics);
                    // The layout direction is derived from the locale, so "ar" gives
                    // right-to-left; after it, the "language" flag is stored as true and applied
                    // through the same editor.
                    configuration.setLayoutDirection(locale);
                    ((SharedPreferences.Editor) activity2.holder.secondary).putBoolean("language", true);
                    ((SharedPreferences.Editor) activity2.holder.secondary).apply();
                    // Views already inflated keep their old text, so this screen finishes and
                    // Con_MainActivity starts afresh to be built with the updated resources.
                    activity2.startActivity(new Intent(activity2, Con_MainActivity.class));
                    activity2.finish();
                    return;
                case 3:
                    // English branch; the header background is reset to ic_circle_bg on every
                    // selection, so it looks the same whichever language was picked before.
                    activity2.headerImage.setBackground(activity2.getResources().getDrawable(R.drawable.ic_circle_bg));
                    // applyIcon is called for all eight row layouts with the activity as context;
                    // only englishLayout gets ic_select, so a row picked earlier loses its mark.
                    PhoneLabelHolder.applyIcon(activity2, R.drawable.ic_select, activity2.englishLayout);
                    PhoneLabelHolder.applyIcon(activity2, R.drawable.ic_uncheck, activity2.hindiLayout);
                    PhoneLabelHolder.applyIcon(activity2, R.drawable.ic_uncheck, activity2.germanLayout);
                    PhoneLabelHolder.applyIcon(activity2, R.drawable.ic_uncheck, activity2.russianLayout);
                    PhoneLabelHolder.applyIcon(activity2, R.drawable.ic_uncheck, activity2.spanishLayout);
                    PhoneLabelHolder.applyIcon(activity2, R.drawable.ic_uncheck, activity2.frenchLayout);
                    PhoneLabelHolder.applyIcon(activity2, R.drawable.ic_uncheck, activity2.arabicLayout);
                    PhoneLabelHolder.applyIcon(activity2, R.drawable.ic_uncheck, activity2.italianLayout);
                    activity2.englishRadio.setChecked(true);
                    activity2.hindiRadio.setChecked(false);
                    activity2.russianRadio.setChecked(false);
                    activity2.germanRadio.setChecked(false);
                    activity2.spanishRadio.setChecked(false);
                    activity2.frenchRadio.setChecked(false);
                    activity2.arabicRadio.setChecked(false);
                    activity2.italianRadio.setChecked(false);
                    // Code "en" is also what option 2 derives from englishRadio being checked, so
                    // both paths agree.
                    activity2.defaultLanguage = "en";
                    return;
                case 4:
                    // Hindi branch: hindiLayout gets ic_select, hindiRadio is the one left
                    // checked, and the code is "hi".
                    activity2.headerImage.setBackground(activity2.getResources().getDrawable(R.drawable.ic_circle_bg));
                    PhoneLabelHolder.applyIcon(activity2, R.drawable.ic_uncheck, activity2.englishLayout);
                    PhoneLabelHolder.applyIcon(activity2, R.drawable.ic_select, activity2.hindiLayout);
                    PhoneLabelHolder.applyIcon(activity2, R.drawable.ic_uncheck, activity2.germanLayout);
                    PhoneLabelHolder.applyIcon(activity2, R.drawable.ic_uncheck, activity2.russianLayout);
                    PhoneLabelHolder.applyIcon(activity2, R.drawable.ic_uncheck, activity2.spanishLayout);
                    PhoneLabelHolder.applyIcon(activity2, R.drawable.ic_uncheck, activity2.frenchLayout);
                    PhoneLabelHolder.applyIcon(activity2, R.drawable.ic_uncheck, activity2.arabicLayout);
                    PhoneLabelHolder.applyIcon(activity2, R.drawable.ic_uncheck, activity2.italianLayout);
                    activity2.englishRadio.setChecked(false);
                    activity2.hindiRadio.setChecked(true);
                    activity2.russianRadio.setChecked(false);
                    activity2.germanRadio.setChecked(false);
                    activity2.spanishRadio.setChecked(false);
                    activity2.frenchRadio.setChecked(false);
                    activity2.arabicRadio.setChecked(false);
                    activity2.italianRadio.setChecked(false);
                    // Save recomputes this value from the radios, so the two only differ if the
                    // radios and this field fall out of step.
                    activity2.defaultLanguage = "hi";
                    return;
                case 5:
                    // German branch: germanLayout gets ic_select, germanRadio stays checked and
                    // the code is "de"; the radios are set in a different order from the icons,
                    // which makes no difference because all eight are written.
                    activity2.headerImage.setBackground(activity2.getResources().getDrawable(R.drawable.ic_circle_bg));
                    PhoneLabelHolder.applyIcon(activity2, R.drawable.ic_uncheck, activity2.englishLayout);
                    PhoneLabelHolder.applyIcon(activity2, R.drawable.ic_uncheck, activity2.hindiLayout);
                    PhoneLabelHolder.applyIcon(activity2, R.drawable.ic_select, activity2.germanLayout);
                    PhoneLabelHolder.applyIcon(activity2, R.drawable.ic_uncheck, activity2.russianLayout);
                    PhoneLabelHolder.applyIcon(activity2, R.drawable.ic_uncheck, activity2.spanishLayout);
                    PhoneLabelHolder.applyIcon(activity2, R.drawable.ic_uncheck, activity2.frenchLayout);
                    PhoneLabelHolder.applyIcon(activity2, R.drawable.ic_uncheck, activity2.arabicLayout);
                    PhoneLabelHolder.applyIcon(activity2, R.drawable.ic_uncheck, activity2.italianLayout);
                    activity2.englishRadio.setChecked(false);
                    activity2.hindiRadio.setChecked(false);
                    activity2.russianRadio.setChecked(false);
                    activity2.germanRadio.setChecked(true);
                    activity2.spanishRadio.setChecked(false);
                    activity2.frenchRadio.setChecked(false);
                    activity2.arabicRadio.setChecked(false);
                    activity2.italianRadio.setChecked(false);
                    activity2.defaultLanguage = "de";
                    return;
                case 6:
                    // Russian branch: russianLayout is marked, russianRadio is checked and the
                    // code is "ru".
                    activity2.headerImage.setBackground(activity2.getResources().getDrawable(R.drawable.ic_circle_bg));
                    PhoneLabelHolder.applyIcon(activity2, R.drawable.ic_uncheck, activity2.englishLayout);
                    PhoneLabelHolder.applyIcon(activity2, R.drawable.ic_uncheck, activity2.hindiLayout);
                    PhoneLabelHolder.applyIcon(activity2, R.drawable.ic_uncheck, activity2.germanLayout);
                    PhoneLabelHolder.applyIcon(activity2, R.drawable.ic_select, activity2.russianLayout);
                    PhoneLabelHolder.applyIcon(activity2, R.drawable.ic_uncheck, activity2.spanishLayout);
                    PhoneLabelHolder.applyIcon(activity2, R.drawable.ic_uncheck, activity2.frenchLayout);
                    PhoneLabelHolder.applyIcon(activity2, R.drawable.ic_uncheck, activity2.arabicLayout);
                    PhoneLabelHolder.applyIcon(activity2, R.drawable.ic_uncheck, activity2.italianLayout);
                    activity2.englishRadio.setChecked(false);
                    activity2.hindiRadio.setChecked(false);
                    activity2.russianRadio.setChecked(true);
                    activity2.germanRadio.setChecked(false);
                    activity2.spanishRadio.setChecked(false);
                    activity2.frenchRadio.setChecked(false);
                    activity2.arabicRadio.setChecked(false);
                    activity2.italianRadio.setChecked(false);
                    activity2.defaultLanguage = "ru";
                    return;
                case 7:
                    // Spanish branch: spanishLayout is marked, spanishRadio is checked and the
                    // code is "es".
                    activity2.headerImage.setBackground(activity2.getResources().getDrawable(R.drawable.ic_circle_bg));
                    PhoneLabelHolder.applyIcon(activity2, R.drawable.ic_uncheck, activity2.englishLayout);
                    PhoneLabelHolder.applyIcon(activity2, R.drawable.ic_uncheck, activity2.hindiLayout);
                    PhoneLabelHolder.applyIcon(activity2, R.drawable.ic_uncheck, activity2.germanLayout);
                    PhoneLabelHolder.applyIcon(activity2, R.drawable.ic_uncheck, activity2.russianLayout);
                    PhoneLabelHolder.applyIcon(activity2, R.drawable.ic_select, activity2.spanishLayout);
                    PhoneLabelHolder.applyIcon(activity2, R.drawable.ic_uncheck, activity2.frenchLayout);
                    PhoneLabelHolder.applyIcon(activity2, R.drawable.ic_uncheck, activity2.arabicLayout);
                    PhoneLabelHolder.applyIcon(activity2, R.drawable.ic_uncheck, activity2.italianLayout);
                    activity2.englishRadio.setChecked(false);
                    activity2.hindiRadio.setChecked(false);
                    activity2.russianRadio.setChecked(false);
                    activity2.germanRadio.setChecked(false);
                    activity2.spanishRadio.setChecked(true);
                    activity2.frenchRadio.setChecked(false);
                    activity2.arabicRadio.setChecked(false);
                    activity2.italianRadio.setChecked(false);
                    activity2.defaultLanguage = "es";
                    return;
                case 8:
                    // French branch: frenchLayout is marked, frenchRadio is checked and the code
                    // is "fr".
                    activity2.headerImage.setBackground(activity2.getResources().getDrawable(R.drawable.ic_circle_bg));
                    PhoneLabelHolder.applyIcon(activity2, R.drawable.ic_uncheck, activity2.englishLayout);
                    PhoneLabelHolder.applyIcon(activity2, R.drawable.ic_uncheck, activity2.hindiLayout);
                    PhoneLabelHolder.applyIcon(activity2, R.drawable.ic_uncheck, activity2.germanLayout);
                    PhoneLabelHolder.applyIcon(activity2, R.drawable.ic_uncheck, activity2.russianLayout);
                    PhoneLabelHolder.applyIcon(activity2, R.drawable.ic_uncheck, activity2.spanishLayout);
                    PhoneLabelHolder.applyIcon(activity2, R.drawable.ic_select, activity2.frenchLayout);
                    PhoneLabelHolder.applyIcon(activity2, R.drawable.ic_uncheck, activity2.arabicLayout);
                    PhoneLabelHolder.applyIcon(activity2, R.drawable.ic_uncheck, activity2.italianLayout);
                    activity2.englishRadio.setChecked(false);
                    activity2.hindiRadio.setChecked(false);
                    activity2.russianRadio.setChecked(false);
                    activity2.germanRadio.setChecked(false);
                    activity2.spanishRadio.setChecked(false);
                    activity2.frenchRadio.setChecked(true);
                    activity2.arabicRadio.setChecked(false);
                    activity2.italianRadio.setChecked(false);
                    activity2.defaultLanguage = "fr";
                    return;
                default:
                    // Arabic branch, reached by any option outside 0 to 8: arabicLayout is marked,
                    // arabicRadio is checked and the code is set to "ar", which after save also
                    // switches the layout to right-to-left.
                    activity2.headerImage.setBackground(activity2.getResources().getDrawable(R.drawable.ic_circle_bg));
                    PhoneLabelHolder.applyIcon(activity2, R.drawable.ic_uncheck, activity2.englishLayout);
                    PhoneLabelHolder.applyIcon(activity2, R.drawable.ic_uncheck, activity2.hindiLayout);
                    PhoneLabelHolder.applyIcon(activity2, R.drawable.ic_uncheck, activity2.germanLayout);
                    PhoneLabelHolder.applyIcon(activity2, R.drawable.ic_uncheck, activity2.russianLayout);
                    PhoneLabelHolder.applyIcon(activity2, R.drawable.ic_uncheck, activity2.spanishLayout);
                    PhoneLabelHolder.applyIcon(activity2, R.drawable.ic_uncheck, activity2.frenchLayout);
                    PhoneLabelHolder.applyIcon(activity2, R.drawable.ic_select, activity2.arabicLayout);
                    PhoneLabelHolder.applyIcon(activity2, R.drawable.ic_uncheck, activity2.italianLayout);
                    activity2.englishRadio.setChecked(false);
                    activity2.hindiRadio.setChecked(false);
                    activity2.russianRadio.setChecked(false);
                    activity2.germanRadio.setChecked(false);
                    activity2.spanishRadio.setChecked(false);
                    activity2.frenchRadio.setChecked(false);
                    activity2.arabicRadio.setChecked(true);
                    activity2.italianRadio.setChecked(false);
                    activity2.defaultLanguage = "ar";
                    return;
            }
        }
    }
