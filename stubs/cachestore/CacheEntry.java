// Stand-in for a Crashlytics key-value map (internal there): the values it holds.
package cachestore;

import java.util.HashMap;
import java.util.Map;

public final class CacheEntry {
    public final Map values = new HashMap();
}
