/*
 * Stand-in for the phone's call-log provider (authority call_log), which Robolectric lacks: the
 * CallLog.Calls table on SQLite, with queries, inserts, updates and deletes done for real. The
 * start harness and the tests register it with Robolectric.setupContentProvider.
 */
package host;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.provider.CallLog;

public class CallLogProvider extends ContentProvider {
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        // A null name keeps the table in memory, so the log starts empty and lasts only as long as
        // the process.
        db = new SQLiteOpenHelper(getContext(), null, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase d) {
                d.execSQL("CREATE TABLE calls (_id INTEGER PRIMARY KEY AUTOINCREMENT, number TEXT, date INTEGER,"
                        + " duration INTEGER DEFAULT 0, type INTEGER, new INTEGER DEFAULT 1, name TEXT, numbertype INTEGER,"
                        + " numberlabel TEXT, countryiso TEXT, voicemail_uri TEXT, is_read INTEGER DEFAULT 0,"
                        + " geocoded_location TEXT, lookup_uri TEXT, matched_number TEXT, normalized_number TEXT,"
                        + " photo_id INTEGER DEFAULT 0, photo_uri TEXT, formatted_number TEXT, presentation INTEGER DEFAULT 1,"
                        + " features INTEGER DEFAULT 0, data_usage INTEGER, subscription_id TEXT, phone_account_address TEXT,"
                        + " last_modified INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase d, int oldVersion, int newVersion) {
            }
        }.getWritableDatabase();
        return true;
    }

    /** calls or calls/#: the selection, with the row id of an item URI. */
    private static String where(Uri uri, String selection) {
        if (!"calls".equals(uri.getPathSegments().isEmpty() ? null : uri.getPathSegments().get(0))) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        if (uri.getPathSegments().size() < 2) return selection;
        String id = "_id = " + ContentUris.parseId(uri);
        return selection == null || selection.isEmpty() ? id : "(" + selection + ") AND " + id;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor c = db.query("calls", projection, where(uri, selection), selectionArgs, null, null, sortOrder);
        c.setNotificationUri(getContext().getContentResolver(), CallLog.Calls.CONTENT_URI);
        return c;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        where(uri, null);
        long id = db.insertOrThrow("calls", null, values);
        getContext().getContentResolver().notifyChange(CallLog.Calls.CONTENT_URI, null);
        return ContentUris.withAppendedId(CallLog.Calls.CONTENT_URI, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count = db.update("calls", values, where(uri, selection), selectionArgs);
        if (count > 0) getContext().getContentResolver().notifyChange(CallLog.Calls.CONTENT_URI, null);
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = db.delete("calls", where(uri, selection), selectionArgs);
        if (count > 0) getContext().getContentResolver().notifyChange(CallLog.Calls.CONTENT_URI, null);
        return count;
    }

    @Override
    public String getType(Uri uri) {
        // Null for every URI, whereas the platform call-log provider reports the calls directory
        // or item MIME type.
        return null;
    }
}
