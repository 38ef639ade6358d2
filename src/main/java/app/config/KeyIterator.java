/*
 * Adapts an iterator of Strings so that each element comes out wrapped in a StringValue.
 */
package app.config;

import java.util.Iterator;

public final class KeyIterator implements Iterator {
    public final Iterator iterator;

    public KeyIterator(Iterator iterator) {
        this.iterator = iterator;
    }

    @Override
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public final Object next() {
        // A non-String element throws ClassCastException. remove is not overridden, so it falls
        // back to Iterator's default, which throws UnsupportedOperationException.
        return new StringValue((String) this.iterator.next());
    }
}
