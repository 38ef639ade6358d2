/*
 * Shows how many calls of each kind the device call log holds for one contact number since the
 * start of the current month. onCreateView reads the number from the fragment arguments and
 * queries the call log provider for matching rows dated from local midnight on the first of the
 * month. It counts those rows by call type, then writes a total line and shows or hides one row
 * per type. All of this runs synchronously while the view is created; the fields only keep the
 * number and the looked-up views.
 */
package contactbook.ui;

import androidx.fragment.app.Fragment;

import android.content.ContentResolver;
import android.database.Cursor;
import android.os.BaseBundle;
import android.provider.CallLog;
import android.util.Log;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;

public class CallLogFragment extends Fragment {
    /**
     * Set from the "contact_number" argument; it stays null when no arguments were given, and then
     * onCreateView skips the query entirely.
     */
    public String contactNumber;

    public TextView missedCallsText;
    public TextView rejectedCallsText;
    public TextView incomingCallsText;
    public TextView outgoingCallsText;
    public TextView totalCallsText;

    /**
     * Each of these rows is hidden when its count is zero and shown otherwise, but only after a
     * query returned a cursor.
     */
    public LinearLayout missedCallsLayout;
    public LinearLayout rejectedCallsLayout;
    public LinearLayout incomingCallsLayout;
    public LinearLayout outgoingCallsLayout;



    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131493043, container, false);

        // Retrieve arguments
        BaseBundle args = getArguments();
        // Without arguments the view is returned with the texts and visibility the layout was
        // inflated with.
        if (args != null) {
            this.contactNumber = args.getString("contact_number");
            String contactName = getArguments().getString("contact_name");
        }

        totalCallsText = view.findViewById(2131297497);
        missedCallsText = view.findViewById(2131297473);
        rejectedCallsText = view.findViewById(2131297487);
        incomingCallsText = view.findViewById(2131297470);
        outgoingCallsText = view.findViewById(2131297483);

        // Row labels and icons, looked up but not used further
        TextView outgoingLabel = view.findViewById(2131297484);
        ImageView outgoingIcon = view.findViewById(2131296828);
        TextView incomingLabel = view.findViewById(2131297471);
        ImageView incomingIcon = view.findViewById(2131296818);
        TextView missedLabel = view.findViewById(2131297474);
        ImageView missedIcon = view.findViewById(2131296824);
        TextView rejectedLabel = view.findViewById(2131297488);
        ImageView rejectedIcon = view.findViewById(2131296832);

        missedCallsLayout = view.findViewById(2131296979);
        rejectedCallsLayout = view.findViewById(2131296985);
        incomingCallsLayout = view.findViewById(2131296972);
        outgoingCallsLayout = view.findViewById(2131296983);

        // An empty string is treated like null, so no query ever runs with a blank number.
        if (contactNumber != null && !contactNumber.isEmpty()) {
            // Reading the call log needs the READ_CALL_LOG permission to be granted at run time.
            ContentResolver resolver = requireActivity().getContentResolver();

            // Fetching call logs using the contact number
            String[] projection = new String[]{
                    CallLog.Calls.NUMBER,
                    CallLog.Calls.CACHED_NAME,
                    CallLog.Calls.TYPE,
                    CallLog.Calls.DATE
            };

            // Builds the start of the current month in the device's default time zone: if it is
            // now the 15th at 14:30, zeroing every field below the day gives the 1st at
            // 00:00:00.000.
            Calendar monthStart = Calendar.getInstance();
            monthStart.set(Calendar.DAY_OF_MONTH, 1);
            monthStart.set(Calendar.HOUR_OF_DAY, 0);
            monthStart.set(Calendar.MINUTE, 0);
            monthStart.set(Calendar.SECOND, 0);
            monthStart.set(Calendar.MILLISECOND, 0);
            // Both values go in as ? arguments rather than into the SQL text; the number must
            // equal the stored NUMBER text exactly, so the same number written in another format
            // is not counted.
            String selection = CallLog.Calls.NUMBER + " = ? AND " + CallLog.Calls.DATE + " >= ?";
            // DATE holds epoch milliseconds, so the cutoff is passed as that millisecond value
            // written as decimal text.
            String[] selectionArgs = new String[]{contactNumber, String.valueOf(monthStart.getTimeInMillis())};
            // The order does not change the counts, because the loop reads every matching row.
            String sortOrder = CallLog.Calls.DATE + " DESC";

            Cursor cursor = resolver.query(CallLog.Calls.CONTENT_URI, projection, selection, selectionArgs, sortOrder);

            int missedCount = 0;
            int rejectedCount = 0;
            int incomingCount = 0;
            int outgoingCount = 0;

            // A null cursor leaves the texts and row visibility as inflated and only logs an
            // error.
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    // Each row adds to at most one counter; types other than the four below, such
                    // as voicemail, fall through the switch and count nowhere, not even in the
                    // total.
                    int type = cursor.getInt(cursor.getColumnIndex(CallLog.Calls.TYPE));

                    switch (type) {
                        case CallLog.Calls.INCOMING_TYPE:
                            incomingCount++;
                            break;
                        case CallLog.Calls.OUTGOING_TYPE:
                            outgoingCount++;
                            break;
                        case CallLog.Calls.MISSED_TYPE:
                            missedCount++;
                            break;
                        case CallLog.Calls.REJECTED_TYPE:  // Rejected call type
                            rejectedCount++;
                            break;
                    }
                }

                // The cursor is closed once all rows are read and before any view changes. The
                // total is the sum of the four counters, so 3 incoming, 1 outgoing, 2 missed and 0
                // rejected give "6 calls this month.", and a count of zero still shows "0 calls
                // this month.".
                cursor.close();

                // Calculate total calls with this contact
                int totalCallsThisMonth = incomingCount + outgoingCount + missedCount + rejectedCount;

                // Display total calls for the selected contact
                totalCallsText.setText(totalCallsThisMonth + " calls this month.");

                // Toggle visibility
                if (incomingCount > 0) {
                    // With the counts above, the rejected row is hidden while the incoming,
                    // outgoing and missed rows are shown with their own counts.
                    incomingCallsLayout.setVisibility(View.VISIBLE);
                    incomingCallsText.setText(incomingCount + " incoming calls this month.");
                } else {
                    incomingCallsLayout.setVisibility(View.GONE);
                }

                if (outgoingCount > 0) {
                    outgoingCallsLayout.setVisibility(View.VISIBLE);
                    outgoingCallsText.setText(outgoingCount + " outgoing calls this month.");
                } else {
                    outgoingCallsLayout.setVisibility(View.GONE);
                }

                if (missedCount > 0) {
                    missedCallsLayout.setVisibility(View.VISIBLE);
                    missedCallsText.setText(missedCount + " missed calls this month.");
                } else {
                    missedCallsLayout.setVisibility(View.GONE);
                }

                if (rejectedCount > 0) {
                    rejectedCallsLayout.setVisibility(View.VISIBLE);
                    rejectedCallsText.setText(rejectedCount + " rejected calls this month.");
                } else {
                    rejectedCallsLayout.setVisibility(View.GONE);
                }

            } else {
                Log.e("CallLogError", "Cursor is null");
            }
        } else {
            Log.e("CallLogError", "Contact number is null or empty");
        }

        // The view is returned in every case, because failures are only written to the log.
        return view;
    }
}
