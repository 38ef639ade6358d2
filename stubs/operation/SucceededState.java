package operation;

import status.JobState;

/** Stand-in for WorkManager's Operation.State.SUCCESS. */
public class SucceededState extends JobState {
}
