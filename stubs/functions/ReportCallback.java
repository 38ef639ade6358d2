// Stand-in for Kotlin's Function0 as the shrunk build named it for androidx.activity's
// report-fully-drawn action.
package functions;

public interface ReportCallback {
    Object invoke();
}
