// Stand-in for GMS measurement's AppMeasurementSdk handle.
package app.actions;

public class AppContext {
    public AppContext() {
    }

    public AppContext(int kind, Object owner) {
    }
}
