// Stand-in for Room's InvalidationTracker state (Room is not served): its lock, whether it was set
// up and its table observer.
package tracking;

public final class InvalidationTracker {
    public final Object lock = new Object();
    public boolean initialized;
    public final TableObserver tableObserver;

    public InvalidationTracker(int tableCount) {
        this.tableObserver = new TableObserver(tableCount);
    }
}
