// Stand-in for GMS measurement's network response callback.
package app.measurement;

import java.util.Map;

public interface ResponseCallback {
    void onResponse(String source, int status, Throwable error, byte[] data, Map headers);
}
