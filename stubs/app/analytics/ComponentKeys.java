// Stand-in for Firebase analytics connector constants: refused origins and reserved event names
// (not in this build).
package app.analytics;

import java.util.HashSet;
import java.util.Set;

import app.keys.KeyHolder;

public final class ComponentKeys {
    public static final Set<String> blocked = new HashSet<>();
    public static final KeyHolder keys = new KeyHolder();
}
