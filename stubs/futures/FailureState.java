// Stand-in for WorkManager's AbstractFuture failure value (internal there): a future whose value is
// one of these failed or was cancelled.
package futures;

public final class FailureState {
    public final Throwable exception;

    public FailureState(Throwable exception) {
        this.exception = exception;
    }
}
