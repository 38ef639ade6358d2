/*
 * Base class for readers over a ByteBuffer table; getShortField reads the 16-bit value at offset
 * plus i, returning 0 when i is at or past vtableLength.
 */
package buffer;

import buffer.pool.ThreadMediaSource;

import java.nio.ByteBuffer;

public abstract class BufferReader {
    public ByteBuffer buffer;
    public int flags;
    public int offset;
    public int vtableLength;

    public BufferReader() {
        // The first construction creates the shared ThreadMediaSource instance; later
        // constructions reuse it.
        if (ThreadMediaSource.instance == null) {
            ThreadMediaSource.instance = new ThreadMediaSource(0);
        }
    }

    public final int getShortField(int i) {
        return i >= this.vtableLength ? 0 : (int) this.buffer.getShort(i + this.offset);
    }
}
