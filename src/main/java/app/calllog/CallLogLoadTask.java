/*
 * Queries the call log once, optionally filtered by type. It resolves each distinct number to a
 * contact name at most once per run and turns every row into a CallLogEntry. The whole list is
 * posted to viewModel.results, and only then is viewModel.loaded set. typeLabel gives the same
 * labels as CallTypes.toLabel.
 */
package app.calllog;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CallLog;
import android.provider.ContactsContract;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * Reads the phone's call log, newest first, on the view model's executor and posts the entries to
 * its results. callType "MISSED", "INCOMING" or "OUTGOING" keeps only that type; null keeps all.
 * The name comes from the contacts, and callDuration holds the call's time of day.
 */
public final class CallLogLoadTask implements Runnable {
    public final HistoryViewModel viewModel;
    public final Context context;
    public final String callType;

    public CallLogLoadTask(HistoryViewModel viewModel, Context context, String callType) {
        this.viewModel = viewModel;
        this.context = context;
        this.callType = callType;
    }

    public static String typeLabel(int type) {
        switch (type) {
            case CallLog.Calls.INCOMING_TYPE:
                return "Incoming";
            case CallLog.Calls.OUTGOING_TYPE:
                return "Outgoing";
            case CallLog.Calls.MISSED_TYPE:
                return "Missed";
            case CallLog.Calls.REJECTED_TYPE:
                return "Rejected";
            default:
                return "Unknown";
        }
    }

    @Override
    public final void run() {
        String selection = null;
        String[] selectionArgs = null;
        if (this.callType != null) {
            // Any non-null callType other than "MISSED" or "OUTGOING", such as "REJECTED", selects
            // incoming calls.
            int type = "MISSED".equals(this.callType) ? CallLog.Calls.MISSED_TYPE : "OUTGOING".equals(this.callType) ? CallLog.Calls.OUTGOING_TYPE : CallLog.Calls.INCOMING_TYPE;
            selection = CallLog.Calls.TYPE + " = ?";
            selectionArgs = new String[]{String.valueOf(type)};
        }
        ContentResolver resolver = this.context.getContentResolver();
        ArrayList<CallLogEntry> entries = new ArrayList<>();
        // A per-run cache keyed by number. Ten calls from one number cost one contact lookup.
        // Because containsKey is used, a number that matched no contact keeps its null and is not
        // looked up again.
        HashMap<String, String> names = new HashMap<>();
        // Twelve-hour clock with a marker, so a call at 14:05 shows as "02:05 PM". The marker's
        // wording follows the default locale.
        SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a", Locale.getDefault());
        Cursor cursor = null;
        try {
            // The projection fixes the column indices read below: 0 number, 1 type, 2 date.
            cursor = resolver.query(CallLog.Calls.CONTENT_URI, new String[]{CallLog.Calls.NUMBER, CallLog.Calls.TYPE, CallLog.Calls.DATE}, selection, selectionArgs, CallLog.Calls.DATE + " DESC");
            while (cursor != null && cursor.moveToNext()) {
                // A withheld number comes as empty, never null: a null number marks a header.
                String number = cursor.getString(0) == null ? "" : cursor.getString(0);
                Date date = new Date(cursor.getLong(2));
                if (!names.containsKey(number)) {
                    names.put(number, lookupName(resolver, number));
                }
                // The name is null when the number is empty or matches no contact.
                entries.add(new CallLogEntry(names.get(number), typeLabel(cursor.getInt(1)), timeFormat.format(date), number, date, null));
            }
        } catch (SecurityException e) {
            // Without call-log permission, the query throws and the loop ends. The entries
            // gathered so far, possibly none, are still posted below.
            e.getMessage();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // postValue is used because run can be on a background thread.
        this.viewModel.results.postValue(entries);
        this.viewModel.loaded = true;
    }

    public static String lookupName(ContentResolver resolver, String number) {
        // An empty number would give an empty lookup path, so it returns null without querying.
        if (number.isEmpty()) {
            return null;
        }
        // Uri.encode keeps characters such as '+' and '#' from breaking the path segment.
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
        Cursor cursor = resolver.query(uri, new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            // When several contacts share the number, the first row's name is returned.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }
}
