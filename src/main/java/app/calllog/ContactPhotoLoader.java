/*
 * Looks up a contact photo thumbnail for one call-log entry on a background thread. Back on the
 * main thread, it stores the result on the entry and refreshes that row. One task class serves two
 * hosts, chosen by type: a CallLogFragment, using its photoCache and the static callLogAdapter, or
 * a Con_filterCalllogsActivity, using its logCache and logAdapter. The host is checked for being
 * alive both before and after the background step. The params field carries the entry from
 * doInBackground to onPostExecute, so each instance handles a single execution.
 */
package app.calllog;

import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.ContactsContract;

import mahi.phone.call.contactbook.History.Con_filterCalllogsActivity;

public final class ContactPhotoLoader extends AsyncTask {

    /**
     * Set in loadPhotoUri only while the host is alive; onPhotoUriLoaded reads it afterwards.
     */
    public CallLogEntry params;
    // 0: target is a CallLogFragment, otherwise a Con_filterCalllogsActivity
    public int type;
    public final Object target;

    public ContactPhotoLoader(CallLogFragment callLogFragment) {
        this(0, (Object) callLogFragment);
    }

    public ContactPhotoLoader(Con_filterCalllogsActivity con_filterCalllogsActivity) {
        this(1, (Object) con_filterCalllogsActivity);
    }

    /**
     * Any type other than 0 is treated as the activity case. The target must match the type, or
     * the casts in loadPhotoUri and onPhotoUriLoaded throw ClassCastException.
     */
    public ContactPhotoLoader(int i, Object obj) {
        super();
        this.type = i;
        this.target = obj;
    }

    /**
     * Runs off the main thread. Only the first array element is used, so at least one entry must
     * be passed while the host is alive. Returns null when the host is gone, no contact matches
     * the number, the column is missing or the contact has no thumbnail.
     */
    public final Uri loadPhotoUri(CallLogEntry... callLogEntryArr) {
        int i = this.type;
        Uri uri = null;
        Object obj = this.target;
        switch (i) {
            case 0:
                CallLogFragment callLogFragment = (CallLogFragment) obj;
                if (callLogFragment.isAdded()) {
                    CallLogEntry callLogEntry = callLogEntryArr[0];
                    this.params = callLogEntry;
                    String str = callLogEntry.phoneNumber;
                    // A cache hit skips the content-provider query entirely. Only non-null URIs
                    // are ever stored, so numbers without a photo are queried again on every call.
                    Uri uri2 = (Uri) callLogFragment.photoCache.get(str);
                    if (uri2 != null) {
                        return uri2;
                    }
                    // The number is encoded before being appended to the filter URI, so characters
                    // such as + or a space become %2B and %20 instead of breaking the path.
                    Uri withAppendedPath = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_FILTER_URI, Uri.encode(str));
                    Cursor query = callLogFragment.requireActivity().getContentResolver().query(withAppendedPath, new String[]{"photo_thumb_uri"}, null, null, null);
                    if (query != null) {
                        // Only the first matching contact row is read. The cursor is closed on
                        // both the match and the no-match paths.
                        if (query.moveToFirst()) {
                            int columnIndex = query.getColumnIndex("photo_thumb_uri");
                            if (columnIndex != -1) {
                                String string = query.getString(columnIndex);
                                if (string != null) {
                                    uri = Uri.parse(string);
                                }
                            }
                            query.close();
                            if (uri != null) {
                                callLogFragment.photoCache.put(str, uri);
                            }
                        } else {
                            query.close();
                        }
                    }
                    return uri;
                }
                break;
            default:
                Con_filterCalllogsActivity con_filterCalllogsActivity = (Con_filterCalllogsActivity) obj;
                // Where the fragment case checks isAdded, the activity case stops once the
                // activity is finishing or destroyed.
                if (!con_filterCalllogsActivity.isFinishing() && !con_filterCalllogsActivity.isDestroyed()) {
                    CallLogEntry callLogEntry2 = callLogEntryArr[0];
                    this.params = callLogEntry2;
                    String str2 = callLogEntry2.phoneNumber;
                    Uri uri3 = (Uri) con_filterCalllogsActivity.logCache.get(str2);
                    if (uri3 != null) {
                        return uri3;
                    }
                    Uri withAppendedPath2 = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_FILTER_URI, Uri.encode(str2));
                    Cursor query2 = con_filterCalllogsActivity.getContentResolver().query(withAppendedPath2, new String[]{"photo_thumb_uri"}, null, null, null);
                    if (query2 != null) {
                        if (query2.moveToFirst()) {
                            int columnIndex2 = query2.getColumnIndex("photo_thumb_uri");
                            if (columnIndex2 != -1) {
                                String string2 = query2.getString(columnIndex2);
                                if (string2 != null) {
                                    uri = Uri.parse(string2);
                                }
                            }
                            query2.close();
                            if (uri != null) {
                                con_filterCalllogsActivity.logCache.put(str2, uri);
                            }
                        } else {
                            query2.close();
                        }
                    }
                    return uri;
                }
                break;
        }
        return uri;
    }

    public final void onPhotoUriLoaded(Uri uri) {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                CallLogFragment callLogFragment = (CallLogFragment) obj;
                if (!callLogFragment.isAdded()) {
                    return;
                }
                CallLogEntry callLogEntry = this.params;
                // The fragment case records the result on the entry even when it is null, but
                // refreshes the row only for a non-null URI.
                callLogEntry.photoUri = uri;
                if (uri != null) {
                    CallLogFragment.callLogAdapter.refreshItem(callLogEntry);
                    return;
                }
                return;
            default:
                Con_filterCalllogsActivity con_filterCalllogsActivity = (Con_filterCalllogsActivity) obj;
                // The activity case changes the entry and refreshes the row only when a URI was
                // found.
                if (!con_filterCalllogsActivity.isFinishing() && !con_filterCalllogsActivity.isDestroyed() && uri != null) {
                    CallLogEntry callLogEntry2 = this.params;
                    callLogEntry2.photoUri = uri;
                    Con_filterCalllogsActivity.logAdapter.refreshItem(callLogEntry2);
                }
        }
    }

    @Override
    public final Object doInBackground(Object[] objArr) {
        int i = this.type;
        switch (i) {
            case 0:
                return loadPhotoUri((CallLogEntry[]) objArr);
            default:
                return loadPhotoUri((CallLogEntry[]) objArr);
        }
    }

    @Override
    public final void onPostExecute(Object obj) {
        int i = this.type;
        switch (i) {
            case 0:
                onPhotoUriLoaded((Uri) obj);
                return;
            default:
                onPhotoUriLoaded((Uri) obj);
                return;
        }
    }
}
