/*
 * Handles the save button of the reminder dialog. It checks the title, appends a ReminderItem to
 * the fragment's shared list, persists it, and schedules a wall-clock alarm broadcast to
 * NotificationReceiver that carries the reminder text and its list position. The date comes from
 * the fragment's selectedDate and the time from the dialog's time text; together they must match
 * the parser's pattern for an alarm to be set.
 */
package contactbook.ui;

import app.ads.PlatformCompat;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import mahi.phone.call.contactbook.CallDialog.NotificationReceiver;

public final class SaveReminderClickListener implements View.OnClickListener {
   public final ReminderFragment fragment;
   public final TextView timeView;
   public final EditText titleInput;
   public final Dialog dialog;

   public SaveReminderClickListener(ReminderFragment fragment, TextView timeView, EditText titleInput, Dialog dialog) {
      this.fragment = fragment;
      this.timeView = timeView;
      this.titleInput = titleInput;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      ReminderFragment owner = this.fragment;
      String time = timeView.getText().toString();
      String title = titleInput.getText().toString().trim();
      // A blank or whitespace-only title keeps the dialog open and puts an error on the field.
      if (title.isEmpty()) {
         titleInput.setError("Please enter a title");
      } else {
         Log.e("Selected_DateWWWW", new StringBuilder("Title: ").append(title).append("Selected_Date: ").append(owner.selectedDate).append(" Selected_Time: ").append(time).toString());
         List notifications = owner.notifications;
         String selectedDate = owner.selectedDate;
         ReminderItem item = new ReminderItem();
         item.title = title;
         item.time = time;
         item.date = selectedDate;
         notifications.add(item);
         owner.adapter.notifyDataSetChanged();
         // Saving comes before scheduling, so the reminder stays stored even when the alarm step
         // fails.
         owner.saveNotifications();
         String date = owner.selectedDate;
         // The new item's index is also the PendingIntent request code, so an intent already
         // pending at that index is updated by FLAG_UPDATE_CURRENT rather than duplicated.
         int position = owner.notifications.size() - 1;
         // Notification channels exist only from API 26, so older versions skip this step.
         if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = PlatformCompat.newChannel();
            PlatformCompat.configureChannel(channel);
            NotificationManager manager = owner.requireContext().getSystemService(NotificationManager.class);
            if (manager != null) {
               manager.createNotificationChannel(channel);
            }
         }

         Context context = owner.requireContext();
         Intent intent = new Intent(context, NotificationReceiver.class);
         intent.putExtra("title", title);
         intent.putExtra("content", date + " " + time);
         intent.putExtra("channelId", "all_notifications");
         intent.putExtra("notificationPosition", position);
         // Expects the date followed by text like "09:05 PM"; the English locale keeps AM/PM
         // parsing independent of the device language.
         DateFormat format = new SimpleDateFormat("yyyy-MM-dd hh:mm a", Locale.ENGLISH);

         try {
            // A null selectedDate makes the text begin with "null", so the parse fails.
            Date parsed = format.parse(date + " " + time);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(parsed);
            PendingIntent alarmIntent = PendingIntent.getBroadcast(context, position, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            // RTC_WAKEUP counts wall-clock milliseconds and wakes the device; a time already past
            // fires promptly.
            context.getSystemService(AlarmManager.class).set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), alarmIntent);
         } catch (ParseException e) {
            e.printStackTrace();
            Toast.makeText(context, "Reminder saved, but no alarm could be set for this date and time", Toast.LENGTH_LONG).show();
         }

         dialog.dismiss();
      }
   }
}
