// Stand-in for GMS measurement's frontend: its log and the task re-reading consent strings.
package app.measurement;

import android.util.Log;

public class MeasurementFrontend {
    public DelayedTask delayedTask;
    public final Logs logs = new Logs();

    public Logs log() {
        return logs;
    }

    /** The measurement log levels in use. */
    public static class Logs {
        public final Level verbose = new Level(Log.VERBOSE);
    }

    /** One log level. */
    public static class Level {
        public final int priority;

        public Level(int priority) {
            this.priority = priority;
        }

        public void print(String message) {
            Log.println(priority, "FA", message);
        }
    }
}
