// Stand-in for WorkManager's WorkConstraintsTracker (WorkManager is not served): the work specs it
// tracks; a spec's constraints are met when none is left unmet.
package constraints;

import java.util.ArrayList;
import java.util.List;

import model.WorkSpec;

public final class ConstraintTracker {
    public final Object trackers;
    public final Object callback;
    public final List<WorkSpec> tracked = new ArrayList<>();

    public ConstraintTracker(Object trackers, Object callback) {
        this.trackers = trackers;
        this.callback = callback;
    }

    public void replace(List specs) {
        tracked.clear();
        tracked.addAll(specs);
    }

    public boolean areAllConstraintsMet(String workSpecId) {
        for (WorkSpec spec : tracked) {
            if (spec.id.equals(workSpecId) && !spec.unmetConstraints.isEmpty()) {
                return false;
            }
        }
        return true;
    }
}
