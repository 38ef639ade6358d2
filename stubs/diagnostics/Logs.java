// Stand-in for Lottie's internal logger (internal there): warnings go to the Android log.
package diagnostics;

import android.util.Log;

public final class Logs {
    private Logs() {
    }

    public static void warning(String message, Throwable exception) {
        Log.w("LOTTIE", message, exception);
    }
}
