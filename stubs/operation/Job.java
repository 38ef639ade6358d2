// Stand-in for WorkManager's Operation: its PENDING state.
package operation;

import status.JobState;

public interface Job {
    JobState PENDING = new JobState();
}
