/*
 * Writes a date picked in a DatePickerDialog back into a contact form, using option to choose
 * which listener type the stored listener is cast to and which field is filled. Every branch sets
 * year, month and day on the owning activity's calendar and then formats that calendar as
 * dd/MM/yyyy into a text view, so the calendar also carries the last picked date into the next
 * picker. The option and the listener type must match as listed in the switch, or the cast throws
 * ClassCastException; BirthdayClickListener, for example, passes itself with option 0.
 */
package app.contact.dialog;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Locale;

import listeners.DialogCancelListener;
import mahi.phone.call.contactbook.Activity.Con_CreateNewContactActivity;
import mahi.phone.call.contactbook.Activity.Con_EditContactActivity;

/**
    * writes the picked date into the matching date field
    */

    public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
        /**
         * Picks the branch: 0 BirthdayClickListener, 1 ContactFormClickListener, 2
         * DialogCancelListener, 3 EditContactClickListener, and any other value
         * BirthdayTypeDialogClick.
         */
        public final int option;
        public final View.OnClickListener listener;

        public DateSetListener(View.OnClickListener onClickListener, int option) {
            this.option = option;
            this.listener = onClickListener;
        }

        @Override
        public final void onDateSet(DatePicker datePicker, int year, int month, int day) {
            int option = this.option;
            View.OnClickListener onClickListener = this.listener;
            switch (option) {
                case 0:
                    // The month arrives zero-based, as Calendar expects, so day 7 with month 0
                    // formats as 07/01 followed by the four-digit year.
                    BirthdayClickListener listener2 = (BirthdayClickListener) onClickListener;
                    listener2.owner.activity.calendar.set(1, year);
                    ContactFormClickListener holder = listener2.owner;
                    holder.activity.calendar.set(2, month);
                    holder.activity.calendar.set(5, day);
                    // Locale.US keeps the formatted digits independent of the device's default
                    // locale.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
                    Con_CreateNewContactActivity activity = holder.activity;
                    activity.extraTypeLabel.setText(simpleDateFormat.format(activity.calendar.getTime()));
                    return;
                case 1:
                    ContactFormClickListener holder2 = (ContactFormClickListener) onClickListener;
                    holder2.activity.calendar.set(1, year);
                    Con_CreateNewContactActivity activity2 = holder2.activity;
                    activity2.calendar.set(2, month);
                    activity2.calendar.set(5, day);
                    SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
                    activity2.eventField.setText(simpleDateFormat2.format(activity2.calendar.getTime()));
                    return;
                case 2:
                    // This branch reaches the edit-contact activity through the listener's owner
                    // field and writes to the listener's own view, which must be a TextView.
                    DialogCancelListener listener3 = (DialogCancelListener) onClickListener;
                    ((Con_EditContactActivity) listener3.owner).calendar.set(1, year);
                    ((Con_EditContactActivity) listener3.owner).calendar.set(2, month);
                    ((Con_EditContactActivity) listener3.owner).calendar.set(5, day);
                    SimpleDateFormat simpleDateFormat3 = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
                    ((TextView) listener3.view).setText(simpleDateFormat3.format(((Con_EditContactActivity) listener3.owner).calendar.getTime()));
                    return;
                case 3:
                    EditContactClickListener host = (EditContactClickListener) onClickListener;
                    host.activity.calendar.set(1, year);
                    Con_EditContactActivity activity3 = host.activity;
                    activity3.calendar.set(2, month);
                    activity3.calendar.set(5, day);
                    SimpleDateFormat simpleDateFormat4 = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
                    activity3.eventDateLabel.setText(simpleDateFormat4.format(activity3.calendar.getTime()));
                    return;
                default:
                    // Every option value other than 0 to 3 lands here, walking from
                    // BirthdayTypeDialogClick to its EditContactClickListener and on to the
                    // edit-contact activity.
                    BirthdayTypeDialogClick holder3 = (BirthdayTypeDialogClick) onClickListener;
                    holder3.activity.activity.calendar.set(1, year);
                    EditContactClickListener host2 = holder3.activity;
                    host2.activity.calendar.set(2, month);
                    host2.activity.calendar.set(5, day);
                    SimpleDateFormat simpleDateFormat5 = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
                    Con_EditContactActivity activity4 = host2.activity;
                    activity4.photoHintLabel.setText(simpleDateFormat5.format(activity4.calendar.getTime()));
                    return;
            }
        }
    }
