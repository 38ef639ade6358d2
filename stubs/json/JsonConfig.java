// Stand-in for the configuration of Firebase's JSON data encoder (firebase-encoders-json, not
// served): the encoders it knows and whether null values are left out.
package json;

import java.util.HashMap;
import java.util.Map;

public final class JsonConfig {
    public final Map objectEncoders = new HashMap();
    public final Map valueEncoders = new HashMap();
    public Object fallbackEncoder;
    public boolean ignoreNullValues;
}
