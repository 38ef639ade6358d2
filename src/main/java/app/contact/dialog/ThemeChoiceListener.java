/*
 * Applies the dark-mode dialog's selection when its save frame is clicked. It tests the three
 * buttons in the order light, dark, system and acts on the first checked one. It writes the choice
 * through the settings activity reached via parent, switches AppCompat's default night mode,
 * updates the activity's label and clears the call-log loaded flag. The dialog is then dismissed
 * on every path, including when no button is checked.
 */
package app.contact.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import app.calllog.CallLogFragment;
import mahi.phone.call.contactbook.Activity.Con_SettingsActivity;
import mahi.phone.call.contactbook.R;

public final class ThemeChoiceListener
        implements View.OnClickListener {
    /**
     * Gives access to the settings activity, its prefHelper and its darkModeText label.
     */
    public final SettingsClickListener2 parent;
    public final RadioButton lightButton;
    public final RadioButton darkButton;
    public final RadioButton systemButton;
    /**
     * Closed at the end of onClick whatever was chosen.
     */
    public final Dialog dialog;


    public ThemeChoiceListener(SettingsClickListener2 parent, RadioButton lightButton, RadioButton darkButton, RadioButton systemButton, Dialog dialog) {
        this.parent = parent;
        this.lightButton = lightButton;
        this.darkButton = darkButton;
        this.systemButton = systemButton;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        SettingsClickListener2 owner;
        String str;
        RadioButton r;
        TextView text;
        boolean c;
        // Each branch does four things. It stores the resource string case 5 compares against. It
        // passes its own mode to ThemeManager (light 1, dark 2, system -1). It shows a shorter
        // label in darkModeText. It clears CallLogFragment.viewModel.loaded.
        r = this.lightButton;
        c = r.isChecked();
        int mode;
        // When light is checked, the dark and system buttons are never read, so if more than one
        // were checked, light would win and then dark.
        if (c) {
            owner = parent;
            Con_SettingsActivity activity0 = owner.activity;
            // The preference receives the light_mode string while the label receives the separate
            // light string, so each must be kept matching its own use.
            str = parent.activity.getString(R.string.light_mode);
            activity0.prefHelper.setDarkMode(str);
            mode = 1;
            AppCompatDelegate.setDefaultNightMode(mode);
            text = parent.activity.darkModeText;
            str = parent.activity.getString(R.string.light);
            text.setText(str);
            CallLogFragment.viewModel.loaded = false;
        } else {
            boolean c1;
            RadioButton r1 = darkButton;
            c1 = r1.isChecked();
            if (c1) {
                owner = parent;
                Con_SettingsActivity activity1 = owner.activity;
                str = parent.activity.getString(R.string.dark_mode);
                activity1.prefHelper.setDarkMode(str);
                mode = 2;
                AppCompatDelegate.setDefaultNightMode(mode);
                text = parent.activity.darkModeText;
                str = parent.activity.getString(R.string.dark);
                text.setText(str);
                CallLogFragment.viewModel.loaded = false;
            } else {
                // If none of the three is checked, nothing is stored or changed, and the click
                // only closes the dialog.
                c1 = systemButton.isChecked();
                if (c1) {
                    owner = parent;
                    Con_SettingsActivity activity2 = owner.activity;
                    str = parent.activity.getString(R.string.system_default);
                    activity2.prefHelper.setDarkMode(str);
                    mode = -1;
                    AppCompatDelegate.setDefaultNightMode(mode);
                    text = parent.activity.darkModeText;
                    str = parent.activity.getString(R.string.system_mode);
                    text.setText(str);
                    CallLogFragment.viewModel.loaded = false;
                }
            }
        }
        this.dialog.dismiss();
    }
}
