// Stand-in for a Firebase store holder (internal there): the event source its writes go through and
// the writes still waiting.
package storage;

import java.util.ArrayList;
import java.util.List;

public final class StoreHolder {
    public Object eventSource;
    public final List<Runnable> pending = new ArrayList<>();

    public synchronized void flush() {
        for (Runnable write : pending) {
            write.run();
        }
        pending.clear();
    }
}
