// Stand-in for androidx.sqlite's OpenHelper: a framework open helper that runs the callback's
// steps.
package sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import dbapi.OpenCallback;
import holders.ValueHolder;

/**
 * Unlike androidx, only create and upgrade reach the callback, with the database unwrapped;
 * downgrade throws as SQLiteOpenHelper's default, and corruption has no handler.
 */
public class OpenHelper extends SQLiteOpenHelper {
    public final ValueHolder dbRef;
    public final OpenCallback callback;
    public final boolean allowDataLossOnRecovery;

    public OpenHelper(Context context, String name, ValueHolder dbRef, OpenCallback callback, boolean allowDataLossOnRecovery) {
        super(context, name, null, callback.version);
        this.dbRef = dbRef;
        this.callback = callback;
        this.allowDataLossOnRecovery = allowDataLossOnRecovery;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        dbRef.value = db;
        callback.onCreate(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        dbRef.value = db;
        callback.onUpgrade(db, oldVersion, newVersion);
    }
}
