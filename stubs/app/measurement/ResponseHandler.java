// Stand-in for GMS measurement's network response handler.
package app.measurement;

import java.util.Map;

public interface ResponseHandler {
    void handleResponse(String source, int status, Throwable error, byte[] data, Map headers);
}
