// Stand-in for WorkManager's Operation.State.SUCCESS.
package operation;

import status.JobState;

public class SucceededState extends JobState {
}
