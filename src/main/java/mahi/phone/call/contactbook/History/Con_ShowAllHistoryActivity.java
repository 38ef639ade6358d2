/*
 * Shows the full call-log history for one number, passed as the PhoneNumber extra. onCreate wires
 * a back-click handler and a banner ad, then queries the system call log for rows whose number
 * matches exactly, newest first. Each row becomes a CallLogItem holding a type label, a date text
 * whose format depends on the call's age, and the raw duration. The whole list is read on the main
 * thread and handed once to a CallListAdapter.
 */
package mahi.phone.call.contactbook.History;

import app.contact.dialog.BaseActivity;

import app.ads.CallTypes;

import app.calllog.CallLogItem;

import android.database.Cursor;
import android.icu.text.SimpleDateFormat;
import android.os.Bundle;
import android.provider.CallLog;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.actions.ClickDispatcher;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import ads.AdHelper;

import app.calls.CallListAdapter;

public class Con_ShowAllHistoryActivity extends BaseActivity {
    public RecyclerView historyList;
    public String phoneNumber;

    @Override
    public final void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        setContentView(2131492902);
        phoneNumber = getIntent().getStringExtra("PhoneNumber");
        ImageView imp = findViewById(2131296436);
        imp.setOnClickListener(new ClickDispatcher(26, this));
        FrameLayout adContainer = findViewById(2131296720);
        RelativeLayout loadingPlaceholder = findViewById(2131297245);
        ShimmerFrameLayout shimmerContainer = findViewById(2131297313);
        // The ad loads only when all three views are found; if any one is missing, an error is
        // logged and the screen continues without an ad.
        if (adContainer != null && loadingPlaceholder != null && shimmerContainer != null) {
            AdHelper.loadBannerAd(this, adContainer, loadingPlaceholder, shimmerContainer);
        } else {
            Log.e("AdError", "One or more views not found");
        }
        historyList = findViewById(2131297209);
        // 1 is LinearLayoutManager.VERTICAL, not reversed.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, 1, false);
        historyList.setLayoutManager(layoutManager);

        String selection = CallLog.Calls.NUMBER + " = ?";
        // The number is matched by plain equality against CallLog.Calls.NUMBER, so a call stored
        // in another format, for example with a country prefix, is not returned.
        String[] selectionArgs = {phoneNumber};
        ArrayList<CallLogItem> callHistory = new ArrayList<>(); // Initialize callHistory list

        // A null projection returns every column, and the rows come back newest first; reading the
        // call log requires the READ_CALL_LOG permission at runtime.
        Cursor cursor = getContentResolver().query(CallLog.Calls.CONTENT_URI, null, selection, selectionArgs, CallLog.Calls.DATE + " DESC");

        if (cursor != null) {

            while (cursor.moveToNext()) {

                // The numeric call type is turned into a display label by passing it through
                // CallTypes.fromType and then CallTypes.toLabel.
                String type = CallTypes.toLabel(CallTypes.fromType(cursor.getInt(cursor.getColumnIndex(CallLog.Calls.TYPE))));
                long dateLong = cursor.getLong(cursor.getColumnIndex(CallLog.Calls.DATE));
                Date date = new Date(dateLong); // Convert to Date object
                String duration;

                // Duration stays as the provider's raw string, which counts seconds.
                duration = cursor.getString(cursor.getColumnIndex(CallLog.Calls.DURATION));
                Calendar callDate = Calendar.getInstance();
                callDate.setTime(date);
                Calendar currentDate = Calendar.getInstance();
                Calendar sevenDaysAgo = Calendar.getInstance();
                // The cutoff is now minus seven days at the same time of day, recomputed for every
                // row.
                sevenDaysAgo.add(Calendar.DAY_OF_YEAR, -7);
                SimpleDateFormat sdf;
                // "Today" means the same year and day-of-year in the default time zone. Example,
                // with the time now 15:00: a call today at 09:10 shows "09:10 AM". A call seven
                // days ago at 16:00 is after the cutoff and shows the weekday form, while one
                // seven days ago at 14:00 falls to the last format: day, short month name, two
                // spaces, then the time.
                if (callDate.get(Calendar.YEAR) == currentDate.get(Calendar.YEAR) &&
                        callDate.get(Calendar.DAY_OF_YEAR) == currentDate.get(Calendar.DAY_OF_YEAR)) {
                    // If the call date is today, show only time.
                    sdf = new SimpleDateFormat("hh:mm a", Locale.getDefault());
                } else if (callDate.after(sevenDaysAgo)) {
                    // If the call date is within the last 7 days, show day and time.
                    sdf = new SimpleDateFormat("EEE, hh:mm a", Locale.getDefault());
                } else {
                    // If the call date is older than 7 days, show month, date, and time.
                    sdf = new SimpleDateFormat("dd MMM  hh:mm a", Locale.getDefault());
                }
                String formattedDate = sdf.format(date); // Format date
                String unixTimeString = cursor.getString(cursor.getColumnIndex(CallLog.Calls.DATE));

                Date datee = new Date(Long.parseLong(unixTimeString));

                // Add the CallLogItem with formatted data
                callHistory.add(new CallLogItem(type, formattedDate, duration));
            }
            cursor.close();
        }

        // A list that is empty, because no calls matched or the cursor was null, still gets an
        // adapter, which shows nothing.
        CallListAdapter adapter = new CallListAdapter(this, callHistory);
        historyList.setAdapter(adapter);
    }


}
