/*
 * Stores the day picked in a CalendarView on ReminderFragment as a "yyyy-MM-dd" string, replacing
 * any earlier choice.
 */
package contactbook.ui;

import android.widget.CalendarView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class DatePickerListener implements CalendarView.OnDateChangeListener {
	
	public final ReminderFragment fragment;
	
	public DatePickerListener(ReminderFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void onSelectedDayChange(
     CalendarView view, int myear, int month, int day) {
		ReminderFragment reminderFragment = this.fragment;
		Calendar calendar = Calendar.getInstance();
		// CalendarView and Calendar both count months from zero, so month 0 is formatted as "01".
		calendar.set(myear, month, day);
		reminderFragment.selectedDate = new SimpleDateFormat(
         "yyyy-MM-dd").format(calendar.getTime());
	}
}
