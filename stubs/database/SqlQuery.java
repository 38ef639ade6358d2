// Stand-in for Room's RoomSQLiteQuery: SQL text and its bound arguments.
package database;

public class SqlQuery {
    public final String sql;
    public final String[] args;

    public SqlQuery(String sql, int argCount) {
        this.sql = sql;
        this.args = new String[argCount];
    }

    public static SqlQuery acquire(int argCount, String sql) {
        return new SqlQuery(sql, argCount);
    }

    public void bindNull(int index) {
        args[index - 1] = null;
    }

    public void bindString(int index, String value) {
        args[index - 1] = value;
    }

    /**
     * Empty; Room's release returns the query to its pool.
     */
    public void release() {
    }
}
