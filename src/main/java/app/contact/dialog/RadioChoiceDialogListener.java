package app.contact.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import mahi.phone.call.contactbook.Activity.Con_SettingsActivity;

/**
 * Handles a click on a settings dialog that offers radio choices. In mode 0 it finds the radio
 * button checked in the activity's dialogRadioGroup. For each of three known button ids it saves a
 * matching string through prefHelper.setContactClick and shows a matching display string in
 * languageText. The dialog is dismissed in every mode, whether or not anything was saved.
 */
public final class RadioChoiceDialogListener implements View.OnClickListener {

   public final int mode;
   public final SettingsClickListener2 owner;
   public final Dialog dialog;

   public RadioChoiceDialogListener(SettingsClickListener2 owner, Dialog dialog, int mode) {
      this.mode = mode;
      this.owner = owner;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      switch (this.mode) {
         case 0: {
            SettingsClickListener2 owner = this.owner;
            Dialog dialog = this.dialog;
            // When nothing is checked, getCheckedRadioButtonId returns -1 and findViewById returns
            // null, which the null check below handles.
            RadioButton checked = (RadioButton)dialog.findViewById(owner.activity.dialogRadioGroup.getCheckedRadioButtonId());
            if(checked != null) {
               int id = checked.getId();
               Con_SettingsActivity activity = owner.activity;
               TextView label;
               int textRes;
               // Each branch saves one string resource as the preference and shows a different
               // string resource as the label. An id outside these three leaves both unchanged,
               // but the dialog is still dismissed.
               if(id == 2131297139) {
                  activity.prefHelper.setContactClick(activity.getString(2131820939));
                  label = activity.languageText;
                  textRes = 2131820938;
                  label.setText(activity.getString(textRes));
               } else if(id == 2131297140) {
                  activity.prefHelper.setContactClick(activity.getString(2131820603));
                  label = activity.languageText;
                  textRes = 2131820602;
                  label.setText(activity.getString(textRes));
               } else if(id == 2131297141) {
                  activity.prefHelper.setContactClick(activity.getString(2131820666));
                  label = activity.languageText;
                  textRes = 2131820665;
                  label.setText(activity.getString(textRes));
               }
            }

            dialog.dismiss();
            return;
         }
         default: {
            Dialog dialog = this.dialog;
            dialog.dismiss();
         }
      }
   }
}
