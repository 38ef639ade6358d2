package view.compat;

import java.util.WeakHashMap;

/** Stand-in for ViewCompat's static per-view map. */
public final class ViewMaps {
    public static WeakHashMap registry = new WeakHashMap();
}
