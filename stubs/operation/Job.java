package operation;

import status.JobState;

/** Stand-in for WorkManager's Operation: its PENDING state. */
public interface Job {
    JobState PENDING = new JobState();
}
