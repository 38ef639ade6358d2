/*
 * Saves the dialog's twelve contact-field checkboxes into the ContactFields preferences under
 * checkboxState1 to checkboxState12, then closes the dialog. The order of the constructor
 * arguments decides which key each box is saved under.
 */
package app.contact.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;

/**
 * Save button of the "contact fields" settings dialog: stores each checkbox under the key the
 * dialog loads it from (checkboxState1 to checkboxState12 in the ContactFields preferences), then
 * closes the dialog.
 */
public final class ContactFieldsSaveListener implements View.OnClickListener {
    public final SettingsClickListener2 owner;
    public final CheckBox[] checkBoxes;
    public final Dialog dialog;

    public ContactFieldsSaveListener(SettingsClickListener2 owner, CheckBox checkBox1, CheckBox checkBox2,
                                     CheckBox checkBox3, CheckBox checkBox4, CheckBox checkBox5, CheckBox checkBox6,
                                     CheckBox checkBox7, CheckBox checkBox8, CheckBox checkBox9, CheckBox checkBox10,
                                     CheckBox checkBox11, CheckBox checkBox12, Dialog dialog) {
        this.owner = owner;
        // The array position gives the key: checkBoxes[0] is saved as "checkboxState1" and
        // checkBoxes[11] as "checkboxState12". Reordering the arguments moves values to other
        // keys.
        this.checkBoxes = new CheckBox[]{checkBox1, checkBox2, checkBox3, checkBox4, checkBox5, checkBox6,
                checkBox7, checkBox8, checkBox9, checkBox10, checkBox11, checkBox12};
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        SharedPreferences.Editor editor = owner.activity.getSharedPreferences("ContactFields", Context.MODE_PRIVATE).edit();
        for (int i = 0; i < checkBoxes.length; i++) {
            editor.putBoolean("checkboxState" + (i + 1), checkBoxes[i].isChecked());
        }
        // apply updates the in-memory preferences at once and writes to disk later, so the dialog
        // closes without waiting on storage.
        editor.apply();
        dialog.dismiss();
    }
}
