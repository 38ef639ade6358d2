/*
 * A ByteString view of a window of a byte array that can be shared, starting at offset and
 * spanning length bytes. byteAt checks the index against length, while internalByteAt trusts its
 * caller.
 */
package app.config;

import strings.StringHelpers;

public final class LiteralSlice extends ByteString {
   public final int offset;
   public final int length;

   public LiteralSlice(byte[] original, int offset, int length) {
      super(original);

        // The window's end, offset + length, is checked against the array length before any field
        // is stored.
        ByteSequence.checkRange(offset, offset + length, original.length);
        this.offset = offset;
        this.length = length;
    }

   @Override
   public final byte byteAt(int index) {
      int length = this.length;
      // Negative when index < 0 or index >= length
      if ((length - (index + 1) | index) < 0) {
         if (index < 0) {
            throw new ArrayIndexOutOfBoundsException(StringHelpers.appendInt("Index < 0: ", index));
         }
         throw new ArrayIndexOutOfBoundsException(StringHelpers.joinWithInts("Index > length: ", index, ", ", length));
      }
      // The index is relative to the window, so offset is added to reach the right array slot.
      return this.bytes[this.offset + index];
   }

   @Override
   public final byte internalByteAt(int index) {
      // No bounds check; callers such as ByteIterator.next must already have checked index < size.
      return this.bytes[this.offset + index];
   }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final int getOffset() {
        return this.offset;
    }
}
