// Stand-in for WorkManager's ListenableWorker.Result.Failure (WorkManager is not served).
package work;

public final class Failure {
}
