/*
 * Receives each new call-log list for the filtered history screen and switches between an
 * empty-state message and the list. A non-empty list goes to the shared static adapter. Each entry
 * then gets its photo URI from the activity's logCache, keyed by phone number, and its row is
 * refreshed. When there is no cached URI, a ContactPhotoLoader is started for that entry instead.
 */
package app.calllog;

import android.net.Uri;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.Iterator;

import mahi.phone.call.contactbook.History.Con_filterCalllogsActivity;
import mahi.phone.call.contactbook.R;

public final class FilterObserver implements Observer {
    public final Con_filterCalllogsActivity activity;
    public final String filterType;

    public FilterObserver(Con_filterCalllogsActivity con_filterCalllogsActivity, String filterType) {
        this.activity = con_filterCalllogsActivity;
        this.filterType = filterType;
    }

    @Override
    public final void onChanged(Object obj) {
        ArrayList list = (ArrayList) obj;
        Con_filterCalllogsActivity con_filterCalllogsActivity = this.activity;
        CallLogAdapter callLogAdapter = Con_filterCalllogsActivity.logAdapter;
        // Loading is hidden before either branch, so it is cleared for empty and non-empty results
        // alike.
        con_filterCalllogsActivity.showLoading(false);
        if (list.isEmpty()) {
            String type = this.filterType;
            TextView textView = con_filterCalllogsActivity.titleText;
            int filterIndex = -1;
            // The filter type maps to an index and the index to a message; any type other than the
            // three gets the generic text.
            switch (type) {
                case "MISSED":
                    filterIndex = 0;
                    break;
                case "OUTGOING":
                    filterIndex = 1;
                    break;
                case "INCOMING":
                    filterIndex = 2;
                    break;
                default:
                    break;
            }
            switch (filterIndex) {
                case 0:
                    textView.setText(R.string.no_missed_call_find);
                    break;
                case 1:
                    textView.setText(R.string.no_outgoing_call_find);
                    break;
                case 2:
                    textView.setText(R.string.no_incoming_call_find);
                    break;
                default:
                    textView.setText("No Call History Found.");
                    break;
            }
            con_filterCalllogsActivity.titleText.setVisibility(0);
            con_filterCalllogsActivity.filterIcon.setVisibility(0);
            con_filterCalllogsActivity.callLogList.setVisibility(8);
            return;
        }
        con_filterCalllogsActivity.titleText.setVisibility(8);
        con_filterCalllogsActivity.filterIcon.setVisibility(8);
        con_filterCalllogsActivity.callLogList.setVisibility(0);
        callLogAdapter.updateList(list);
        // updateList has already removed duplicates from this list in place, so photos are set up
        // only for entries the adapter kept.
        Iterator it = list.iterator();
        while (it.hasNext()) {
            CallLogEntry callLogEntry = (CallLogEntry) it.next();

            Uri uri = (Uri) con_filterCalllogsActivity.logCache.get(callLogEntry.phoneNumber);

            if (uri == null) {
                new ContactPhotoLoader(con_filterCalllogsActivity).execute(new CallLogEntry[]{callLogEntry});
            } else {
                callLogEntry.photoUri = uri;
                callLogAdapter.refreshItem(callLogEntry);
            }
        }
    }
}
