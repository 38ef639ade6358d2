/*
 * Abstract map declaring entry-level primitives (get, put, remove, count, indexed access, clear
 * and trim) for subclasses to implement.
 */
package app.config;

import java.util.AbstractMap;

public abstract class SortedMapBase extends AbstractMap {
    public static final int SIZE_LIMIT;

    static {
        // SIZE_LIMIT is fixed at 0 by this static initializer.
        SIZE_LIMIT = 0;
    }

    public abstract void clearEntries();

    public abstract Object getEntry(Object obj);

    public abstract Object removeEntry(Object obj);

    public abstract int entryCount();

    public abstract Object putEntry(Comparable comparable, Object obj);

    public abstract Object getAt(int i);

    public abstract void trim();
}
