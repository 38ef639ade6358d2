/*
 * Reacts to a tap in the create-contact form in one of two ways chosen by option: option 0 builds
 * an event-type dialog with four radio choices, and any other value opens a date picker. The
 * event-type path preselects a radio from the saved "save_birthdaytype" preference, then hands the
 * custom radio, cancel and save controls to DialogClickListener2 and DialogFieldListener. The date
 * path reads the activity's shared calendar and gives the picker a DateSetListener built with
 * option 0, which casts its listener back to this class.
 */
package app.contact.dialog;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import helpers.DialogLayoutHelper;
import mahi.phone.call.contactbook.Activity.Con_CreateNewContactActivity;
import mahi.phone.call.contactbook.R;

/**
    * opens the event type dialog, or a date picker dialog to select a date for the birthday
    */

    public final class BirthdayClickListener implements View.OnClickListener {
        /**
         * Selects the branch in onClick: 0 builds the event-type dialog, and every other value
         * opens the date picker.
         */
        public final int option;
        /**
         * Supplies the create-contact activity whose window, preferences, labels and calendar both
         * branches use.
         */
        public final ContactFormClickListener owner;

        public BirthdayClickListener(ContactFormClickListener holder, int option) {
            this.option = option;
            this.owner = holder;
        }

        @Override
        public final void onClick(View view) {
            int option = this.option;
            ContactFormClickListener holder = this.owner;
            switch (option) {
                case 0:
                    Rect rect = new Rect();
                    holder.activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                    Con_CreateNewContactActivity activity = holder.activity;
                    Dialog dialog = new Dialog(activity, R.style.PauseDialog);
                    DialogLayoutHelper.prepareDialog(dialog, 1, false, true, 2131493027).addFlags(2);
                    // Sizes the dialog to 90% of the visible display width, so a visible frame
                    // 1000 px wide gives 900; the radio group found here is later read by the save
                    // listener.
                    RadioGroup radioGroup = (RadioGroup) DialogLayoutHelper.layoutAndFindView(dialog.getWindow(), (int) (((double) rect.width()) * 0.9d), -2, dialog, R.id.radiogroup);
                    RadioButton rb_bday = (RadioButton) dialog.findViewById(R.id.rbBirthday);
                    RadioButton rb_anni = (RadioButton) dialog.findViewById(R.id.rbAnniversary);
                    RadioButton rb_other = (RadioButton) dialog.findViewById(R.id.rbOther);
                    RadioButton rb_custom = (RadioButton) dialog.findViewById(R.id.rbCustom);
                    // Falls back to "Birthday" when nothing is saved; a "Custom" value checks its
                    // radio but leaves the label alone, and any other value checks no radio.
                    String prefString = ((SharedPreferences) activity.contactFieldsHelper.primary).getString("save_birthdaytype", "Birthday");
                    if (prefString.equals("Birthday")) {
                        rb_bday.setChecked(true);
                        activity.extraEventTypeLabel.setText("Birthday");
                    } else if (prefString.equals("Anniversary")) {
                        rb_anni.setChecked(true);
                        activity.extraEventTypeLabel.setText("Anniversary");
                    } else if (prefString.equals("Other")) {
                        rb_other.setChecked(true);
                        activity.extraEventTypeLabel.setText("Other");
                    } else if (prefString.equals("Custom")) {
                        rb_custom.setChecked(true);
                    }
                    rb_custom.setOnClickListener(new DialogClickListener2(this, dialog, 0));
                    FrameLayout btn_cancel = (FrameLayout) dialog.findViewById(R.id.cancel_button1);
                    FrameLayout btn_save = (FrameLayout) dialog.findViewById(R.id.save_button1);
                    btn_cancel.setOnClickListener(new DialogClickListener2(this, dialog, 1));
                    btn_save.setOnClickListener(new DialogFieldListener(this, radioGroup, dialog, 3));
                    return;
                default:
                    Con_CreateNewContactActivity activity2 = holder.activity;
                    // Option 0 makes DateSetListener cast this object back to
                    // BirthdayClickListener and write the picked date into extraTypeLabel.
                    DateSetListener listener = new DateSetListener(this, 0);
                    Con_CreateNewContactActivity activity3 = holder.activity;
                    // Opens the picker on the date last held in the calendar, reading the same
                    // fields 1, 2 and 5 that DateSetListener sets from year, month and day.
                    int year = activity3.calendar.get(1);
                    int month = activity3.calendar.get(2);
                    int day = activity3.calendar.get(5);
                    activity2.datePickerDialog = new DatePickerDialog(activity3, R.style.datedialogTheme, listener, year, month, day);
                    // Caps the picker at the current time, so no future date can be chosen.
                    activity3.datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                    activity3.datePickerDialog.show();
                    return;
            }
        }
    }
