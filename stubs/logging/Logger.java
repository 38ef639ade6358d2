// Stand-in for a library's logger.
package logging;

import android.util.Log;

public final class Logger {
    public static void log(String message) {
        Log.w("Logger", message);
    }
}
