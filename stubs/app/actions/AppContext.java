package app.actions;

/** Stand-in for GMS measurement's AppMeasurementSdk handle. */
public class AppContext {
}
