/*
 * Supplies the shared next and remove for byte iterators. next treats the instance as a
 * ByteStringIterator and advances its position over the source.
 */
package app.config;

import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class ByteIterator implements Iterator {
   @Override
   public final Object next() {
      // Any subclass other than ByteStringIterator fails here with a ClassCastException.
      ByteStringIterator next = (ByteStringIterator)this;
      int next1 = next.position;
      if (next1 >= next.size) {
         throw new NoSuchElementException();
      } else {
         next.position = next1 + 1;
         // The unchecked internalByteAt is used because the index was already checked against
         // size.
         return next.source.internalByteAt(next1);
      }
   }

   @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
