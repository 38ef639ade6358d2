/*
 * Saves the switch state under the "swipe_action" preference key on every change, whether the user
 * or code toggled it.
 */
package app.contact.dialog;

import android.widget.CompoundButton;

import mahi.phone.call.contactbook.Activity.Con_SettingsActivity;

public final class SwipeActionSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final Con_SettingsActivity settingsActivity;

    public SwipeActionSwitchListener(Con_SettingsActivity con_SettingsActivity) {
        this.settingsActivity = con_SettingsActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        this.settingsActivity.prefHelper.setBoolean("swipe_action", z);
    }
}
