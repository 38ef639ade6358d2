// Stand-in for WorkManager's Operation.State.FAILURE: the error it failed with.
package operation;

import status.JobState;

public class FailedState extends JobState {
    public final Throwable error;

    public FailedState(Throwable error) {
        this.error = error;
    }
}
