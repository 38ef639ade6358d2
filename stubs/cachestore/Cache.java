// Stand-in for Crashlytics' key-value file writer (internal there): write(...) keeps the last map
// written for each session id.
package cachestore;

import java.util.HashMap;
import java.util.Map;

public final class Cache {
    public final Map<String, Map> written = new HashMap<>();

    public void write(String sessionId, Map values, boolean internal) {
        written.put(sessionId + (internal ? "/internal" : "/user"), values);
    }
}
