/*
 * Keeps the cursor that ByteIterator.next reads and advances, from 0 up to a size fixed at
 * construction.
 */
package app.config;

public final class ByteStringIterator extends ByteIterator {
   public final ByteSequence source;
   public int position;
   public final int size;

   public ByteStringIterator(ByteSequence bytes) {
      this.source = bytes;
      this.position = 0;
      // Size is captured once, so hasNext compares against this snapshot.
      this.size = bytes.size();
   }

   @Override
   public final boolean hasNext() {
      return this.position < this.size;
   }
}
