// Stand-in for WorkManager's WorkSpecDao (WorkManager is not served): work specs by id.
package model;

import java.util.HashMap;
import java.util.Map;

public final class WorkSpecDao {
    public final Map<String, WorkSpec> specs = new HashMap<>();

    public WorkSpec getWorkSpec(String id) {
        return specs.get(id);
    }
}
