// Stand-in for WorkManager's Room insertion adapter of the dependency table.
package app.model2;

import database.Database;

public class InsertAdapter {
    public final TypedHolder dao;
    public final Database database;
    public final int kind;

    public InsertAdapter(TypedHolder dao, Database database, int kind) {
        this.dao = dao;
        this.database = database;
        this.kind = kind;
    }
}
