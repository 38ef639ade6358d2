// Stand-in for ViewCompat's static per-view map.
package view.compat;

import java.util.WeakHashMap;

public final class ViewMaps {
    public static WeakHashMap registry = new WeakHashMap();
}
