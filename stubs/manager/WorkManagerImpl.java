// Stand-in for WorkManager's WorkManagerImpl (WorkManager is not served): one instance per process
// with its database of work specs and its constraint trackers.
package manager;

import android.content.Context;

import app.model2.CallContext;
import model.WorkSpecDao;

public final class WorkManagerImpl {
    private static WorkManagerImpl instance;
    public final Database database = new Database();
    public CallContext trackers;

    public static synchronized WorkManagerImpl getInstance(Context context) {
        if (instance == null) {
            instance = new WorkManagerImpl();
        }
        return instance;
    }

    public static final class Database {
        private final WorkSpecDao workSpecDao = new WorkSpecDao();

        public WorkSpecDao workSpecDao() {
            return workSpecDao;
        }
    }
}
