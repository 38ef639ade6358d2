package logging;

import android.util.Log;

/** Stand-in for a library's logger. */
public final class Logger {
    public static void log(String message) {
        Log.w("Logger", message);
    }
}
