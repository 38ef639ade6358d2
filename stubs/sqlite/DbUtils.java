// Stand-in for Room's DBUtil.query: runs a bound query on the database.
package sqlite;

import android.database.Cursor;

import database.Database;
import database.SqlQuery;

public final class DbUtils {
    public static Cursor query(Database database, SqlQuery query, boolean maybeCopy) {
        return database.db.rawQuery(query.sql, query.args);
    }
}
