/*
 * Routes every click on the settings screen through one listener, whose action code picks what
 * happens: language screen, share text, about screen, privacy page, back, three single-choice
 * dialogs (dark mode, font size, theme colour), a twelve-checkbox contact-field dialog, or the
 * store page for any other code. Each dialog case builds a styled Dialog, requests a window
 * feature and inflates its layout through DialogLayoutHelper. It sizes the dialog to 90% of the
 * visible window width, preselects the stored choice, and hands this listener to the cancel and
 * save handlers.
 */
package app.contact.dialog;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import helpers.DialogLayoutHelper;
import mahi.phone.call.contactbook.Activity.Con_AboutActivity;
import mahi.phone.call.contactbook.Activity.Con_LanguageActivity;
import mahi.phone.call.contactbook.Activity.Con_SettingsActivity;
import mahi.phone.call.contactbook.R;

public final class SettingsClickListener2 implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: values 0 to 8 have their own case, and anything else falls to
     * the rate branch.
     */
    public final int action;
    /**
     * Supplies the window, the preference editor, prefHelper and the radio-group fields that the
     * dialog cases read or set.
     */
    public final Con_SettingsActivity activity;

    public SettingsClickListener2(Con_SettingsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        String languageChosen;
        RadioChoiceDialogListener d3;
        RadioChoiceDialogListener d2;
        ContactFieldsSaveListener d1;
        DialogRowClickListener c0;
        int index;
        // Store-page prefix, used only by the default branch, which appends the package name.
        String str = "https://play.google.com/store/apps/details?id=";
        Con_SettingsActivity context = this.activity;
        // Passed unchanged to every prepareDialog call below.
        boolean canceled = false, dialogType = true;
        switch (this.action) {
            case 0: // DefaultLanguageOnClick:
                Intent intentLanguage = new Intent(context, Con_LanguageActivity.class);
                languageChosen = "helloword";
                // commit writes synchronously, so the value is stored before the language screen
                // is started.
                context.prefsEditor
                        .putString(languageChosen,
                                "2").commit();
                context.startActivity(intentLanguage);
                break;
            case 1: // share
                // The shared text ends with this app's package name, so a package a.b yields a
                // link ending in id=a.b.
                String packagename = context.getPackageName();
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(
                        Intent.EXTRA_TEXT,
                        "Check out the App at: https://play.google.com/store/apps/details?id=" + packagename);
                sendIntent.setType("text/plain");
                // The send intent goes straight to startActivity with no chooser; the system
                // resolves the receiver from the action and the plain-text type.
                context.startActivity(sendIntent);
                break;
            case 2: // about
                context.startActivity(new Intent(
                        context,
                        Con_AboutActivity.class));
                break;
            case 3: // privacy policy
                Intent intent = new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("http://policy.example/contacts-privacy-policy.html"));
                // NEW_TASK lets the viewing app open in its own task; the catch below drops the
                // package target so any app able to view the link is resolved.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setPackage("com.android.chrome");
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException notFound) {
                    // Chrome is not installed: let the system pick a browser
                    intent.setPackage(null);
                    context.startActivity(intent);
                }
                break;
            case 4: // back
                context.onBackPressed();
                break;
            case 5: // darkModeOnClick
                Rect displayRectangle = new Rect();
                Window window = context.getWindow();
                // Fills displayRectangle with the visible part of this window; its width sizes the
                // dialog.
                window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
                Dialog dialog0 = new Dialog(context, R.style.dialogwinddow);
                index = 1;
                // index is reused: here it is the window feature, and in later cases it also
                // carries view ids.
                dialog0.requestWindowFeature(index);
                int viewResId = R.layout.con_dark_mode_list;
                // The helper returns the dialog's Window, which is then passed with the computed
                // width to layoutAndFindView.
                Window window1 = DialogLayoutHelper.prepareDialog(dialog0,
                        canceled,
                        dialogType, viewResId, 2);
                int dialogResId;
                dialogResId = R.id.rdeiml;
                RadioGroup radioGroup =(RadioGroup)
                        DialogLayoutHelper.layoutAndFindView(window1,
                                ((Double) (double) (displayRectangle.width() * 0.9)).intValue(), -2,
                                dialog0, dialogResId);
                RadioButton rdelightmode, rdeDarkMode, rdeSystemDefault;
                rdelightmode = dialog0.findViewById(R.id.rdelightmode);
                rdeDarkMode = dialog0.findViewById(R.id.rdeDarkMode);
                rdeSystemDefault = dialog0.findViewById(R.id.rdeSystemDefault);
                // rdelightmodeFL is the cancelB frame, and rdeDarkModeFL is the rdeSave frame.
                final FrameLayout rdelightmodeFL = dialog0.findViewById(R.id.cancelB);
                final FrameLayout rdeDarkModeFL = dialog0.findViewById(R.id.rdeSave);
                // Reads the stored mode straight from prefHelper.primary under the key dark_mode,
                // with Light as the value when the key is unset.
                final String DarkMode = ((SharedPreferences) context.prefHelper.primary).getString("dark_mode", "Light");

                // Preselects the button whose resource string equals the stored value; if none of
                // the three match, no button starts checked.
                if (DarkMode.equals(context.getString(R.string.light_mode))) {
                    rdelightmode.setChecked(true);
                } else if (DarkMode.equals(context.getString(R.string.dark_mode))) {
                    rdeDarkMode.setChecked(true);
                } else if (DarkMode.equals(context.getString(R.string.system_default))) {
                    rdeSystemDefault.setChecked(true);
                }
                // The cancel frame closes through DialogRowClickListener with action 20. The save
                // frame hands all three buttons to ThemeChoiceListener, which applies whichever
                // one is checked.
                DialogRowClickListener c =
                        new DialogRowClickListener(this, 20, dialog0);
                rdelightmodeFL.setOnClickListener(c);
                ThemeChoiceListener d =
                        new ThemeChoiceListener(this, rdelightmode,
                                rdeDarkMode, rdeSystemDefault, dialog0);
                rdeDarkModeFL.setOnClickListener(d);
                break;
            case 6: // DefaultFontOnClick
                Rect displayRectangle2 = new Rect();
                Window window2 = context.getWindow();
                window2.getDecorView().getWindowVisibleDisplayFrame(displayRectangle2);
                final Dialog dialog1 = new Dialog(context, R.style.dialogwinddow);
                index = 1;
                dialog1.requestWindowFeature(index);
                viewResId = R.layout.con_default_font_list;
                Window fontWindow = DialogLayoutHelper.prepareDialog(dialog1,
                        canceled,
                        dialogType, viewResId, 2);
                // index now holds the id of the view that layoutAndFindView returns as the
                // RadioGroup.
                index = 2131297155;
                // The group is assigned to an activity field rather than a local, so it stays
                // reachable after this call returns.
                context.radioGroup = (RadioGroup)
                        DialogLayoutHelper.layoutAndFindView(fontWindow,
                                ((Double) (double) (displayRectangle2.width() * 0.9)).intValue(),
                                -2, dialog1, index);
                RadioButton rdesmall, rdemedium, rdeLarge, rdeExtraLarge;
                rdesmall = dialog1.findViewById(R.id.rdesmall);
                rdemedium = dialog1.findViewById(R.id.rdemedium);
                rdeLarge = dialog1.findViewById(R.id.rdeLarge);
                rdeExtraLarge = dialog1.findViewById(R.id.rdeExtraLarge);
                final FrameLayout rdesmallFL = dialog1
                        .findViewById(R.id.cancelB);
                final FrameLayout rdemediumFL = dialog1
                        .findViewById(R.id.rdeSave);

                // Same preselect pattern, matched against small, medium, large and extra_large; an
                // unmatched value leaves all four unchecked.
                final String sortby = context.prefHelper.getFontSize();

                if (sortby.equals(context.getString(R.string.small))) {
                    rdesmall.setChecked(true);
                } else if (sortby.equals(context.getString(R.string.medium))) {
                    rdemedium.setChecked(true);
                } else if (sortby.equals(context.getString(R.string.large))) {
                    rdeLarge.setChecked(true);
                } else if (sortby.equals(context.getString(R.string.extra_large))) {
                    rdeExtraLarge.setChecked(true);
                }
                // Both frames use FontSizeDialogListener: action 0 on the cancel frame and action
                // 1 on the save frame.
                final FontSizeDialogListener d0 =
                        new FontSizeDialogListener(this, dialog1, 0);
                rdesmallFL.setOnClickListener(d0);
                final FontSizeDialogListener e = new FontSizeDialogListener(this, dialog1, 1);
                rdemediumFL.setOnClickListener(e);
                break;
            case 7: // DefaultFieldOnClick
                Rect displayRectangle3 = new Rect();
                Window window3 = context.getWindow();
                window3.getDecorView().getWindowVisibleDisplayFrame(displayRectangle3);
                Dialog dialog2 = new Dialog(context, R.style.dialogwinddow);
                index = 1;
                dialog2.requestWindowFeature(index);
                viewResId = R.layout.con_default_field_list;
                Window window4 = DialogLayoutHelper.prepareDialog(dialog2,
                        canceled,
                        dialogType, viewResId, 2);
                index = R.id.checkBox1;
                // The view returned by the layout helper is itself the first checkbox, so
                // checkBox1 comes from that call rather than from findViewById.
                CheckBox checkBox1 =(CheckBox)
                        DialogLayoutHelper.layoutAndFindView(window4,
                                ((Double) (double) (displayRectangle3.width() * 0.9)).intValue(),
                                -2, dialog2, index);

// Find the CheckBoxes by their IDs
                CheckBox checkBox2 = dialog2.findViewById(R.id.checkBox2);
                CheckBox checkBox3 = dialog2.findViewById(R.id.checkBox3);
                CheckBox checkBox4 = dialog2.findViewById(R.id.checkBox4);
                CheckBox checkBox5 = dialog2.findViewById(R.id.checkBox5);
                CheckBox checkBox6 = dialog2.findViewById(R.id.checkBox6);
                CheckBox checkBox7 = dialog2.findViewById(R.id.checkBox7);
                CheckBox checkBox8 = dialog2.findViewById(R.id.checkBox8);
                CheckBox checkBox9 = dialog2.findViewById(R.id.checkBox9);

                CheckBox checkBox10 = dialog2.findViewById(R.id.checkBox10);
                CheckBox checkBox11 = dialog2.findViewById(R.id.checkBox11);
                CheckBox checkBox12 = dialog2.findViewById(R.id.checkBox12);

                final FrameLayout rdesmallFL1 = dialog2.findViewById(R.id.cancelB);
                final FrameLayout rdemediumFL1 = dialog2.findViewById(R.id.rdeSave);

                // Load the saved state of the checkboxes
                SharedPreferences sharedPreferences
                        = context.getSharedPreferences("ContactFields", Context.MODE_PRIVATE);
                // Slot i holds key checkboxState(i+1); for example, slot 3 reads checkboxState4,
                // with a default of false. Unset keys leave boxes 1, 2, 3, 5 and 6 checked and the
                // other seven unchecked.
                boolean[] checkboxStates = new boolean[12];
                checkboxStates[0] = sharedPreferences.getBoolean("checkboxState1", true);
                checkboxStates[1] = sharedPreferences.getBoolean("checkboxState2", true);
                checkboxStates[2] = sharedPreferences.getBoolean("checkboxState3", true);
                checkboxStates[3] = sharedPreferences.getBoolean("checkboxState4", false);
                checkboxStates[4] = sharedPreferences.getBoolean("checkboxState5", true);
                checkboxStates[5] = sharedPreferences.getBoolean("checkboxState6", true);
                checkboxStates[6] = sharedPreferences.getBoolean("checkboxState7", false);
                checkboxStates[7] = sharedPreferences.getBoolean("checkboxState8", false);
                checkboxStates[8] = sharedPreferences.getBoolean("checkboxState9", false);
                checkboxStates[9] = sharedPreferences.getBoolean("checkboxState10", false);
                checkboxStates[10] = sharedPreferences.getBoolean("checkboxState11", false);
                checkboxStates[11] = sharedPreferences.getBoolean("checkboxState12", false);

// Set the checkbox states based on the saved state
                checkBox1.setChecked(checkboxStates[0]);
                checkBox2.setChecked(checkboxStates[1]);
                checkBox3.setChecked(checkboxStates[2]);
                checkBox4.setChecked(checkboxStates[3]);
                checkBox5.setChecked(checkboxStates[4]);
                checkBox6.setChecked(checkboxStates[5]);
                checkBox7.setChecked(checkboxStates[6]);
                checkBox8.setChecked(checkboxStates[7]);
                checkBox9.setChecked(checkboxStates[8]);
                checkBox10.setChecked(checkboxStates[9]);
                checkBox11.setChecked(checkboxStates[10]);
                checkBox12.setChecked(checkboxStates[11]);

// Cancel listener
                c0 = new DialogRowClickListener(this, 21, dialog2);

// Save listener for the checkbox states
                d1 = new ContactFieldsSaveListener(this,
                        checkBox1, checkBox2,
                        checkBox3, checkBox4,
                        checkBox5, checkBox6,
                        checkBox7, checkBox8,
                        checkBox9, checkBox10,
                        checkBox11, checkBox12,
                        dialog2);
                rdesmallFL1.setOnClickListener(c0);
                rdemediumFL1.setOnClickListener(d1);
                break;
            case 8: // defaultTheme
                Rect displayRectangle4 = new Rect();
                Window window5 = context.getWindow();
                window5.getDecorView().getWindowVisibleDisplayFrame(displayRectangle4);
                Dialog dialog3 = new Dialog(context, R.style.dialogwinddow);
                index = 1;
                dialog3.requestWindowFeature(index);
                viewResId = R.layout.con_theme_list;
                Window window6 = DialogLayoutHelper.prepareDialog(dialog3,
                        canceled,
                        dialogType, viewResId, 2);
                index = 2131297153;
                // As in the font case, the found group is kept in an activity field.
                context.dialogRadioGroup = (RadioGroup)
                        DialogLayoutHelper.layoutAndFindView(window6,
                                ((Double) (double) (displayRectangle4.width() * 0.9)).intValue(),
                                -2, dialog3, index);

                RadioButton rdeorange, rdegreen, rdeblue;
                rdeorange = dialog3.findViewById(R.id.rdeorange);
                rdegreen = dialog3.findViewById(R.id.rdegreen);
                rdeblue = dialog3.findViewById(R.id.rdeblue);
                final FrameLayout rdeorangeFL = dialog3
                        .findViewById(R.id.cancelB);
                final FrameLayout rdegreenFL = dialog3
                        .findViewById(R.id.rdeSave);

                // The colour choice comes from getContactClick and is matched against orange,
                // green and blue; no match leaves all three unchecked.
                final String themctype = context.prefHelper.getContactClick();

                if (themctype.equals(context.getString(R.string.orange))) {
                    rdeorange.setChecked(true);
                } else if (themctype.equals(context.getString(R.string.green))) {
                    rdegreen.setChecked(true);
                } else if (themctype.equals(context.getString(R.string.blue))) {
                    rdeblue.setChecked(true);
                }
                // Here the save frame gets action 0 and the cancel frame action 1, the reverse of
                // the font dialog's pairing.
                d2 = new RadioChoiceDialogListener(this, dialog3, 0);
                rdegreenFL.setOnClickListener(d2);

                d3 = new RadioChoiceDialogListener(this, dialog3, 1);
                rdeorangeFL.setOnClickListener(d3);
                break;
            default: // rateUseOnclick

                // Any action outside 0 to 8 lands here and opens the store prefix plus this app's
                // package name.
                context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(str + context.getPackageName())));
                break;
        }
    }
}
