// Stand-in for GMS measurement's state: its app id and its logger.
package app.measurement;

public class MeasurementState {
    public String id;
    public Logger logger;

    public static void checkInitialized(Logger logger) {
        if (logger == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
