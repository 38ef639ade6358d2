// Stand-in for WorkManager's WorkSpec (WorkManager is not served): the id of a unit of work and the
// constraints it waits for.
package model;

import java.util.HashSet;
import java.util.Set;

public final class WorkSpec {
    public final String id;
    public final Set<String> unmetConstraints = new HashSet<>();

    public WorkSpec(String id) {
        this.id = id;
    }
}
