// Stand-in for Room's RoomDatabase: an open SQLite database.
package database;

import android.database.sqlite.SQLiteDatabase;

public class Database {
    public final SQLiteDatabase db;
    public boolean suspended;

    public Database(SQLiteDatabase db) {
        this.db = db;
    }

    public void checkNotSuspended() {
        if (suspended) {
            throw new IllegalStateException("Cannot access database on a suspended instance");
        }
    }
}
