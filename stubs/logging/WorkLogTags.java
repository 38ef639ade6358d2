// Stand-in for WorkManager's log tag of the constraint-tracking worker (WorkManager is not served).
package logging;

public final class WorkLogTags {
    public static final String TAG = "WM-ConstraintTrkngWrkr";

    private WorkLogTags() {
    }
}
