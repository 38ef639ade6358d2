// Stand-in for protobuf-lite's LiteralByteString: bytes held in an array.
package app.config;

import java.util.Arrays;

public abstract class ByteString extends ByteSequence {
    public final byte[] bytes;

    public ByteString(byte[] bytes) {
        this.bytes = bytes;
    }

    public static ByteString copyFrom(byte[] bytes, int offset, int length) {
        checkRange(offset, offset + length, bytes.length);
        return new LiteralSlice(Arrays.copyOfRange(bytes, offset, offset + length), 0, length);
    }

    public abstract byte byteAt(int index);

    public abstract int getOffset();
}
