/*
 * Caches a whole SharedPreferences map in memory and reloads it after any change. get loads the
 * map on first use under a lock and then serves lookups from it. The registered
 * PrefsChangeListener clears the cache and runs the change callback, so the next get reads fresh
 * data. clearAll unregisters every registered instance's listener and empties the shared registry.
 */
package app.config;

import android.content.SharedPreferences;
import android.os.StrictMode;

import androidx.collection.ArrayMap;
import java.util.Collection;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public final class PrefsCache implements PrefsSource {
    public static final ArrayMap INSTANCE_REGISTRY = new ArrayMap();
    public final SharedPreferences prefs;
    public final Runnable onChange;
    /**
     * Kind 0 selects the cache-invalidation branch in PrefsChangeListener.
     */
    public final PrefsChangeListener listener = new PrefsChangeListener(0, this);
    public final Object lock = new Object();
    public final ArrayList callbacks = new ArrayList();
    public volatile Map cachedValues;

    public PrefsCache(SharedPreferences sharedPreferences, ChangeCallback changeCallback) {
        this.prefs = sharedPreferences;
        this.onChange = changeCallback;
        // Registering in the constructor means invalidation is active from the start, until
        // clearAll unregisters it.
        sharedPreferences.registerOnSharedPreferenceChangeListener(this.listener);
    }

    /**
     * Synchronized on the class so that two calls do not iterate and clear the registry at the
     * same time.
     */
    public static synchronized void clearAll() {
        Iterator it = ((Iterable) (Collection) INSTANCE_REGISTRY.values()).iterator();
        while (it.hasNext()) {
            PrefsCache cache = (PrefsCache) it.next();
            cache.prefs.unregisterOnSharedPreferenceChangeListener(cache.listener);
        }
        INSTANCE_REGISTRY.clear();
    }

    @Override
    public final Object get(String key) {
        // Read the volatile field once into a local, so the checks and the lookup below all use
        // the same snapshot, even if invalidation clears the field meanwhile.
        Map map = this.cachedValues;
        if (map == null) {
            synchronized (this.lock) {
                map = this.cachedValues;
                if (map == null) {
                    // getAll can touch disk, so disk reads are allowed for this thread only while
                    // loading; finally restores the previous policy even if getAll throws.
                    StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskReads();
                    try {
                        map = this.prefs.getAll();
                        this.cachedValues = map;
                    } finally {
                        StrictMode.setThreadPolicy(oldPolicy);
                    }
                }
            }
        }
        // If getAll gave null, the lookup returns null and the next call tries the load again.
        if (map != null) {
            return map.get(key);
        }
        return null;
    }
}
