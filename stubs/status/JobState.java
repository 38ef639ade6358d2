// Stand-in for WorkManager's Operation.State.
package status;

public class JobState {
}
