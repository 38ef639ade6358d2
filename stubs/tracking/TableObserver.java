// Stand-in for Room's InvalidationTracker.ObservedTableTracker (Room is not served): the trigger
// state of each table and whether the triggers need syncing.
package tracking;

public final class TableObserver {
    public final boolean[] triggerStates;
    public boolean needsSync;

    public TableObserver(int tableCount) {
        this.triggerStates = new boolean[tableCount];
    }
}
