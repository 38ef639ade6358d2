// Stand-in for the bookkeeping AndroidX's ActivityResultRegistry keeps private: request codes to
// keys, the registered callbacks, results waiting for a callback, and keys still in flight.
package result;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ResultRegistry {
    public final Map<Integer, String> keysByCode = new HashMap<>();
    public final Map<String, PendingResult> pendingResults = new HashMap<>();
    public final Set<String> unmatched = new HashSet<>();
    public final Map<String, Object> storedResults = new HashMap<>();
    public final List<String> pendingKeys = new ArrayList<>();
}
