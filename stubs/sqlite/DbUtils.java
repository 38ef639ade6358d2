package sqlite;

import android.database.Cursor;

import database.Database;
import database.SqlQuery;

/** Stand-in for Room's DBUtil.query: runs a bound query on the database. */
public final class DbUtils {
    public static Cursor query(Database database, SqlQuery query, boolean maybeCopy) {
        return database.db.rawQuery(query.sql, query.args);
    }
}
