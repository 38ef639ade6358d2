/*
 * Reacts to SharedPreferences changes in one of two ways, chosen by kind. Kind 0 invalidates a
 * PrefsCache. Any other kind treats the target as a MeasurementFrontend and reschedules its
 * delayed task when one particular key changes.
 */
package app.config;

import android.content.SharedPreferences;

import java.util.Iterator;

import com.google.android.gms.common.internal.Preconditions;
import strings.StringHelpers;
import app.measurement.DelayedTask;
import app.measurement.MeasurementFrontend;

public final class PrefsChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final int kind;
    public final Object target;

    public PrefsChangeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        switch (this.kind) {
            case 0:
                PrefsCache cache = (PrefsCache) this.target;
                // Clearing the map under the same lock that get uses for loading means a load
                // already in progress finishes before the cache is cleared. onChange then runs
                // while the lock is still held.
                synchronized (cache.lock) {
                    cache.cachedValues = null;
                    cache.onChange.run();
                }
                synchronized (cache) {
                    Iterator<?> it = cache.callbacks.iterator();
                    if (it.hasNext()) {
                        StringHelpers.discard(it.next());
                        throw null;
                    }
                }
                return;
            default:
                MeasurementFrontend frontend = (MeasurementFrontend) this.target;
                frontend.getClass();
                // Changes to every other key are ignored.
                if ("".equals(str)) {
                    frontend.log().verbose.print("IABTCF_TCString change picked up in listener.");
                    DelayedTask task = frontend.delayedTask;
                    // Throws if the frontend has no delayed task yet.
                    Preconditions.checkNotNull(task);
                    // Example: each matching change schedules the task to run 500 ms later.
                    task.schedule(500L);
                    return;
                }
                return;
        }
    }
}
