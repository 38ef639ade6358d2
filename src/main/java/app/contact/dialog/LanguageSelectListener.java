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

import app.ui.DialogBuilder;
import mahi.phone.call.contactbook.Activity.Con_LanguageActivity;
import mahi.phone.call.contactbook.Activity.Con_MainActivity;
import mahi.phone.call.contactbook.R;

/**
 * Language selection
 */
    public final class LanguageSelectListener implements View.OnClickListener {
        /**
         * Which action a click performs: 0 selects Italian, 1 goes back, 2 applies the choice, 3
         * to 8 select English, Hindi, German, Russian, Spanish and French, and any other value
         * selects Arabic.
         */
        public final int option;
        public final Con_LanguageActivity activity;

        /**
         * Several instances share one activity, so they all read and write the same buttons, icons
         * and selectedLanguage.
         */
        public LanguageSelectListener(Con_LanguageActivity activity, int option) {
            this.option = option;
            this.activity = activity;
        }

        /**
         * Selection cases only change what is on screen and selectedLanguage. Nothing reaches
         * preferences or resources until option 2 runs.
         */
        @Override
        public final void onClick(View view) {
            int option = this.option;
            Con_LanguageActivity activity2 = this.activity;
            switch (option) {
                // Each selection case sets all eight icons and all eight buttons, so afterwards
                // exactly one language is checked whatever the earlier state. A new language needs
                // its icon and button added to every case and to the checks in option 2.
                case 0:
                    // Every selection case gives the apply button this background. The apply path
                    // itself never changes it.
                    activity2.applyButton.setBackground(activity2.getResources().getDrawable(R.drawable.ic_circle_bg));
                    DialogBuilder.setImage(activity2, R.drawable.ic_uncheck, activity2.englishIcon);
                    DialogBuilder.setImage(activity2, R.drawable.ic_uncheck, activity2.hindiIcon);
                    DialogBuilder.setImage(activity2, R.drawable.ic_uncheck, activity2.germanIcon);
                    DialogBuilder.setImage(activity2, R.drawable.ic_uncheck, activity2.russianIcon);
                    DialogBuilder.setImage(activity2, R.drawable.ic_uncheck, activity2.spanishIcon);
                    DialogBuilder.setImage(activity2, R.drawable.ic_uncheck, activity2.frenchIcon);
                    DialogBuilder.setImage(activity2, R.drawable.ic_uncheck, activity2.arabicIcon);
                    DialogBuilder.setImage(activity2, R.drawable.ic_select, activity2.italianIcon);
                    activity2.englishButton.setChecked(false);
                    activity2.hindiButton.setChecked(false);
                    activity2.russianButton.setChecked(false);
                    activity2.germanButton.setChecked(false);
                    activity2.spanishButton.setChecked(false);
                    activity2.frenchButton.setChecked(false);
                    activity2.arabicButton.setChecked(false);
                    activity2.italianButton.setChecked(true);
                    // This value is not saved here. Option 2 rebuilds it from the checked buttons.
                    activity2.selectedLanguage = "it";
                    return;
                case 1:
                    // Nothing is written to preferences and the locale is not changed on this
                    // path.
                    activity2.onBackPressed();
                    return;
                case 2:
                    // With no button checked, a toast is shown and the method returns. Nothing is
                    // saved and no activity is started.
                    if (!activity2.englishButton.isChecked() && !activity2.hindiButton.isChecked() && !activity2.germanButton.isChecked() && !activity2.russianButton.isChecked() && !activity2.spanishButton.isChecked() && !activity2.frenchButton.isChecked() && !activity2.arabicButton.isChecked() && !activity2.italianButton.isChecked()) {
                        Toast.makeText(activity2, activity2.getString(R.string.please_select_any_one), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The checked buttons decide the saved code, not the earlier value of
                    // selectedLanguage. If more than one were checked, the first in this order
                    // wins: en, hi, de, ru, es, fr, ar, it.
                    if (activity2.englishButton.isChecked()) {
                        activity2.selectedLanguage = "en";
                    } else if (activity2.hindiButton.isChecked()) {
                        activity2.selectedLanguage = "hi";
                    } else if (activity2.germanButton.isChecked()) {
                        activity2.selectedLanguage = "de";
                    } else if (activity2.russianButton.isChecked()) {
                        activity2.selectedLanguage = "ru";
                    } else if (activity2.spanishButton.isChecked()) {
                        activity2.selectedLanguage = "es";
                    } else if (activity2.frenchButton.isChecked()) {
                        activity2.selectedLanguage = "fr";
                    } else if (activity2.arabicButton.isChecked()) {
                        activity2.selectedLanguage = "ar";
                    } else if (activity2.italianButton.isChecked()) {
                        activity2.selectedLanguage = "it";
                    }
                    // The code is stored under "language_id", and "language" is set to true
                    // further down. Both writes use apply(), which returns before the disk write
                    // finishes, so the restart below does not wait for it.
                    String language = activity2.selectedLanguage;
                    ((SharedPreferences.Editor) activity2.preferenceStore.c).putString("language_id", language);
                    ((SharedPreferences.Editor) activity2.preferenceStore.c).apply();
                    // The Locale carries only a language code with no country, e.g. new
                    // Locale("fr") rather than a French-Canadian variant.
                    Locale locale = new Locale(language);
                    Log.d("myLocale", String.valueOf(locale));
                    Resources resources = activity2.getResources();
                    DisplayMetrics displayMetrics = resources.getDisplayMetrics();
                    Configuration configuration = resources.getConfiguration();
                    // Updating the shared Resources affects strings and layouts loaded from now
                    // on. Views already inflated keep their old text, which is why a fresh main
                    // activity is started below.
                    configuration.locale = locale;
                    resources.updateConfiguration(configuration, displayMetrics);
                    // The layout direction follows the locale, so "ar" gives right-to-left and the
                    // other seven give left-to-right.
                    configuration.setLayoutDirection(locale);
                    ((SharedPreferences.Editor) activity2.preferenceStore.c).putBoolean("language", true);
                    ((SharedPreferences.Editor) activity2.preferenceStore.c).apply();
                    // The preference writes and the locale change happen before the new activity
                    // is created, so it inflates with the chosen language. finish() removes this
                    // screen, so Back from the main activity does not return here.
                    activity2.startActivity(new Intent(activity2, Con_MainActivity.class));
                    activity2.finish();
                    return;
                case 3:
                    activity2.applyButton.setBackground(activity2.getResources().getDrawable(R.drawable.ic_circle_bg));
                    DialogBuilder.setImage(activity2, R.drawable.ic_select, activity2.englishIcon);
                    DialogBuilder.setImage(activity2, R.drawable.ic_uncheck, activity2.hindiIcon);
                    DialogBuilder.setImage(activity2, R.drawable.ic_uncheck, activity2.germanIcon);
                    DialogBuilder.setImage(activity2, R.drawable.ic_uncheck, activity2.russianIcon);
                    DialogBuilder.setImage(activity2, R.drawable.ic_uncheck, activity2.spanishIcon);
                    DialogBuilder.setImage(activity2, R.drawable.ic_uncheck, activity2.frenchIcon);
                    DialogBuilder.setImage(activity2, R.drawable.ic_uncheck, activity2.arabicIcon);
                    DialogBuilder.setImage(activity2, R.drawable.ic_uncheck, activity2.italianIcon);
                    activity2.englishButton.setChecked(true);
                    activity2.hindiButton.setChecked(false);
                    activity2.russianButton.setChecked(false);
                    activity2.germanButton.setChecked(false);
                    activity2.spanishButton.setChecked(false);
                    activity2.frenchButton.setChecked(false);
                    activity2.arabicButton.setChecked(false);
                    activity2.italianButton.setChecked(false);
                    activity2.selectedLanguage = "en";
                    return;
                case 4:
                    activity2.applyButton.setBackground(activity2.getResources().getDrawable(R.drawable.ic_circle_bg));
                    DialogBuilder.setImage(activity2, R.drawable.ic_uncheck, activity2.englishIcon);
                    DialogBuilder.setImage(activity2, R.drawable.ic_select, activity2.hindiIcon);
                    DialogBuilder.setImage(activity2, R.drawable.ic_uncheck, activity2.germanIcon);
                    DialogBuilder.setImage(activity2, R.drawable.ic_uncheck, activity2.russianIcon);
                    DialogBuilder.setImage(activity2, R.drawable.ic_uncheck, activity2.spanishIcon);
                    DialogBuilder.setImage(activity2, R.drawable.ic_uncheck, activity2.frenchIcon);
                    DialogBuilder.setImage(activity2, R.drawable.ic_uncheck, activity2.arabicIcon);
                    DialogBuilder.setImage(activity2, R.drawable.ic_uncheck, activity2.italianIcon);
                    activity2.englishButton.setChecked(false);
                    activity2.hindiButton.setChecked(true);
                    activity2.russianButton.setChecked(false);
                    activity2.germanButton.setChecked(false);
                    activity2.spanishButton.setChecked(false);
                    activity2.frenchButton.setChecked(false);
                    activity2.arabicButton.setChecked(false);
                    activity2.italianButton.setChecked(false);
                    activity2.selectedLanguage = "hi";
                    return;
                case 5:
                    activity2.applyButton.setBackground(activity2.getResources().getDrawable(R.drawable.ic_circle_bg));
                    DialogBuilder.setImage(activity2, R.drawable.ic_uncheck, activity2.englishIcon);
                    DialogBuilder.setImage(activity2, R.drawable.ic_uncheck, activity2.hindiIcon);
                    DialogBuilder.setImage(activity2, R.drawable.ic_select, activity2.germanIcon);
                    DialogBuilder.setImage(activity2, R.drawable.ic_uncheck, activity2.russianIcon);
                    DialogBuilder.setImage(activity2, R.drawable.ic_uncheck, activity2.spanishIcon);
                    DialogBuilder.setImage(activity2, R.drawable.ic_uncheck, activity2.frenchIcon);
                    DialogBuilder.setImage(activity2, R.drawable.ic_uncheck, activity2.arabicIcon);
                    DialogBuilder.setImage(activity2, R.drawable.ic_uncheck, activity2.italianIcon);
                    activity2.englishButton.setChecked(false);
                    activity2.hindiButton.setChecked(false);
                    activity2.russianButton.setChecked(false);
                    activity2.germanButton.setChecked(true);
                    activity2.spanishButton.setChecked(false);
                    activity2.frenchButton.setChecked(false);
                    activity2.arabicButton.setChecked(false);
                    activity2.italianButton.setChecked(false);
                    activity2.selectedLanguage = "de";
                    return;
                case 6:
                    activity2.applyButton.setBackground(activity2.getResources().getDrawable(R.drawable.ic_circle_bg));
                    DialogBuilder.setImage(activity2, R.drawable.ic_uncheck, activity2.englishIcon);
                    DialogBuilder.setImage(activity2, R.drawable.ic_uncheck, activity2.hindiIcon);
                    DialogBuilder.setImage(activity2, R.drawable.ic_uncheck, activity2.germanIcon);
                    DialogBuilder.setImage(activity2, R.drawable.ic_select, activity2.russianIcon);
                    DialogBuilder.setImage(activity2, R.drawable.ic_uncheck, activity2.spanishIcon);
                    DialogBuilder.setImage(activity2, R.drawable.ic_uncheck, activity2.frenchIcon);
                    DialogBuilder.setImage(activity2, R.drawable.ic_uncheck, activity2.arabicIcon);
                    DialogBuilder.setImage(activity2, R.drawable.ic_uncheck, activity2.italianIcon);
                    activity2.englishButton.setChecked(false);
                    activity2.hindiButton.setChecked(false);
                    activity2.russianButton.setChecked(true);
                    activity2.germanButton.setChecked(false);
                    activity2.spanishButton.setChecked(false);
                    activity2.frenchButton.setChecked(false);
                    activity2.arabicButton.setChecked(false);
                    activity2.italianButton.setChecked(false);
                    activity2.selectedLanguage = "ru";
                    return;
                case 7:
                    activity2.applyButton.setBackground(activity2.getResources().getDrawable(R.drawable.ic_circle_bg));
                    DialogBuilder.setImage(activity2, R.drawable.ic_uncheck, activity2.englishIcon);
                    DialogBuilder.setImage(activity2, R.drawable.ic_uncheck, activity2.hindiIcon);
                    DialogBuilder.setImage(activity2, R.drawable.ic_uncheck, activity2.germanIcon);
                    DialogBuilder.setImage(activity2, R.drawable.ic_uncheck, activity2.russianIcon);
                    DialogBuilder.setImage(activity2, R.drawable.ic_select, activity2.spanishIcon);
                    DialogBuilder.setImage(activity2, R.drawable.ic_uncheck, activity2.frenchIcon);
                    DialogBuilder.setImage(activity2, R.drawable.ic_uncheck, activity2.arabicIcon);
                    DialogBuilder.setImage(activity2, R.drawable.ic_uncheck, activity2.italianIcon);
                    activity2.englishButton.setChecked(false);
                    activity2.hindiButton.setChecked(false);
                    activity2.russianButton.setChecked(false);
                    activity2.germanButton.setChecked(false);
                    activity2.spanishButton.setChecked(true);
                    activity2.frenchButton.setChecked(false);
                    activity2.arabicButton.setChecked(false);
                    activity2.italianButton.setChecked(false);
                    activity2.selectedLanguage = "es";
                    return;
                case 8:
                    activity2.applyButton.setBackground(activity2.getResources().getDrawable(R.drawable.ic_circle_bg));
                    DialogBuilder.setImage(activity2, R.drawable.ic_uncheck, activity2.englishIcon);
                    DialogBuilder.setImage(activity2, R.drawable.ic_uncheck, activity2.hindiIcon);
                    DialogBuilder.setImage(activity2, R.drawable.ic_uncheck, activity2.germanIcon);
                    DialogBuilder.setImage(activity2, R.drawable.ic_uncheck, activity2.russianIcon);
                    DialogBuilder.setImage(activity2, R.drawable.ic_uncheck, activity2.spanishIcon);
                    DialogBuilder.setImage(activity2, R.drawable.ic_select, activity2.frenchIcon);
                    DialogBuilder.setImage(activity2, R.drawable.ic_uncheck, activity2.arabicIcon);
                    DialogBuilder.setImage(activity2, R.drawable.ic_uncheck, activity2.italianIcon);
                    activity2.englishButton.setChecked(false);
                    activity2.hindiButton.setChecked(false);
                    activity2.russianButton.setChecked(false);
                    activity2.germanButton.setChecked(false);
                    activity2.spanishButton.setChecked(false);
                    activity2.frenchButton.setChecked(true);
                    activity2.arabicButton.setChecked(false);
                    activity2.italianButton.setChecked(false);
                    activity2.selectedLanguage = "fr";
                    return;
                // Any option outside 0 to 8 lands here and selects Arabic.
                default:
                    activity2.applyButton.setBackground(activity2.getResources().getDrawable(R.drawable.ic_circle_bg));
                    DialogBuilder.setImage(activity2, R.drawable.ic_uncheck, activity2.englishIcon);
                    DialogBuilder.setImage(activity2, R.drawable.ic_uncheck, activity2.hindiIcon);
                    DialogBuilder.setImage(activity2, R.drawable.ic_uncheck, activity2.germanIcon);
                    DialogBuilder.setImage(activity2, R.drawable.ic_uncheck, activity2.russianIcon);
                    DialogBuilder.setImage(activity2, R.drawable.ic_uncheck, activity2.spanishIcon);
                    DialogBuilder.setImage(activity2, R.drawable.ic_uncheck, activity2.frenchIcon);
                    DialogBuilder.setImage(activity2, R.drawable.ic_select, activity2.arabicIcon);
                    DialogBuilder.setImage(activity2, R.drawable.ic_uncheck, activity2.italianIcon);
                    activity2.englishButton.setChecked(false);
                    activity2.hindiButton.setChecked(false);
                    activity2.russianButton.setChecked(false);
                    activity2.germanButton.setChecked(false);
                    activity2.spanishButton.setChecked(false);
                    activity2.frenchButton.setChecked(false);
                    activity2.arabicButton.setChecked(true);
                    activity2.italianButton.setChecked(false);
                    activity2.selectedLanguage = "ar";
                    return;
            }
        }
    }
