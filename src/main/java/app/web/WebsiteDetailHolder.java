package app.web;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.view.View;
import android.widget.CalendarView;
import android.widget.EditText;
import android.widget.TextView;

import contactbook.ui.DatePickerListener;
import contactbook.ui.ReminderFragment;
import contactbook.ui.SaveReminderClickListener;
import contactbook.ui.TimePickListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import mahi.phone.call.contactbook.R;

/**
 * Add button of the reminders tab (kind 2): opens the new-reminder dialog with a calendar, a time
 * field and a title. The date and time start at the moment it opens; the calendar and the time
 * picker change them, and save stores the reminder.
 */
public final class WebsiteDetailHolder implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public WebsiteDetailHolder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        ReminderFragment fragment = (ReminderFragment) this.target;
        Dialog dialog = new Dialog(fragment.requireContext());
        dialog.setContentView(R.layout.dialog_add_reminder);
        CalendarView calendarView = dialog.findViewById(R.id.calendarView);
        TextView timeView = dialog.findViewById(R.id.reminderTime);
        EditText titleInput = dialog.findViewById(R.id.reminderTitle);
        View saveButton = dialog.findViewById(R.id.saveReminder);
        Calendar now = Calendar.getInstance();
        fragment.selectedDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date(calendarView.getDate()));
        TimePickListener timePickListener = new TimePickListener(timeView);
        timePickListener.onTimeSet(null, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE));
        calendarView.setOnDateChangeListener(new DatePickerListener(fragment));
        timeView.setOnClickListener(v -> new TimePickerDialog(fragment.requireContext(), timePickListener, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), false).show());
        saveButton.setOnClickListener(new SaveReminderClickListener(fragment, timeView, titleInput, dialog));
        dialog.show();
    }
}
