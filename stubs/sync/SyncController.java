// Stand-in for a Firebase settings sync controller (internal there): refresh(...) counts a refresh
// request under its lock.
package sync;

public final class SyncController {
    public static final Object lock = new Object();
    public int refreshes;
    public boolean lastForced;

    public void refresh(boolean force) {
        synchronized (lock) {
            refreshes++;
            lastForced = force;
        }
    }
}
