package status;

/** Stand-in for WorkManager's Operation.State. */
public class JobState {
}
