// Stand-in for WorkManager's ListenableWorker.Result.Retry (WorkManager is not served).
package work;

public final class Retry {
}
