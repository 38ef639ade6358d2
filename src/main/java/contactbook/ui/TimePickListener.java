/*
 * Writes the time chosen in a time picker into a text view as twelve-hour text with an AM/PM
 * suffix.
 */
package contactbook.ui;

import android.app.TimePickerDialog;
import android.widget.TextView;
import android.widget.TimePicker;

public final class TimePickListener implements TimePickerDialog.OnTimeSetListener {
   public final TextView timeView;

   public TimePickListener(TextView timeView) {
      this.timeView = timeView;
   }

   @Override
   public final void onTimeSet(TimePicker picker, int hourOfDay, int minute) {
      // 12-hour clock text such as "09:05 PM"
      Object[] args = new Object[3];
      // Hour 0 maps to 12 AM and hour 12 to 12 PM; for example, 00:30 gives "12:30 AM".
      int hour = hourOfDay % 12;
      args[0] = hour == 0 ? 12 : hour;
      args[1] = minute;
      args[2] = hourOfDay < 12 ? "AM" : "PM";
      String text = String.format("%02d:%02d %s", args);
      timeView.setText(text);
   }
}
