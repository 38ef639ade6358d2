/*
 * Handles the two buttons of a font size dialog opened from the settings screen through
 * SettingsClickListener2. Kind 0 just dismisses the dialog. Any other kind reads the option
 * checked in the activity's radio group and stores that button's visible text under "font_size".
 * It then shows the text in the activity's themeText, restarts into Con_MainActivity and dismisses
 * the dialog.
 */
package app.contact.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.RadioButton;

import mahi.phone.call.contactbook.Activity.Con_MainActivity;
import mahi.phone.call.contactbook.Activity.Con_SettingsActivity;

public final class FontSizeDialogListener implements View.OnClickListener {
    public final int kind;
    public final SettingsClickListener2 owner;
    public final Dialog dialog;

    public FontSizeDialogListener(SettingsClickListener2 settingsClickListener2, Dialog dialog, int kind) {
        this.kind = kind;
        this.owner = settingsClickListener2;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Dialog dialog = this.dialog;
        switch (kind) {
            case 0:
                dialog.dismiss();
                return;
            default:
                SettingsClickListener2 settingsClickListener2 = this.owner;
                // The checked id comes from the activity's radio group, but the button is looked
                // up inside the dialog, so the id must belong to a view in this dialog. With
                // nothing checked the id is -1, no button is found, and the save is skipped.
                RadioButton radioButton = (RadioButton) dialog.findViewById(settingsClickListener2.activity.radioGroup.getCheckedRadioButtonId());
                Con_SettingsActivity con_SettingsActivity = settingsClickListener2.activity;
                if (radioButton != null) {
                    // The stored value is the button's label itself, so a button reading "Large"
                    // saves "Large" under "font_size".
                    String fontSize = radioButton.getText().toString();
                    ((SharedPreferences.Editor) con_SettingsActivity.prefHelper.secondary).putString("font_size", fontSize);
                    ((SharedPreferences.Editor) con_SettingsActivity.prefHelper.secondary).apply();
                    con_SettingsActivity.themeText.setText(fontSize);
                }
                // The restart runs whether or not a size was saved, so cancelling a selection is
                // not possible from this branch.
                Intent intent = new Intent(con_SettingsActivity, Con_MainActivity.class);
                intent.addFlags(268468224);
                con_SettingsActivity.startActivity(intent);
                dialog.dismiss();
                return;
        }
    }
}
