// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper.Callback: the version and the create and
// upgrade steps.
package dbapi;

import android.database.sqlite.SQLiteDatabase;

public abstract class OpenCallback {
    public final int version;

    public OpenCallback(int version) {
        this.version = version;
    }

    public abstract void onCreate(SQLiteDatabase db);

    public abstract void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);
}
