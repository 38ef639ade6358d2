/*
 * Wraps an OutputStream and writes shorts and ints as single bytes in the chosen ByteOrder:
 * LITTLE_ENDIAN writes the low byte first, and BIG_ENDIAN writes the high byte first. byteOrder is
 * public and mutable, so it can change between writes. Single bytes and byte arrays go straight to
 * the wrapped stream.
 */
package app.io;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteOrder;

public final class EndianOutputStream extends FilterOutputStream {
    /**
     * Holds the same stream passed to super; it hides the inherited field of the same name, but
     * both point to one object.
     */
    public final OutputStream out;
    public ByteOrder byteOrder;

    public EndianOutputStream(OutputStream outputStream, ByteOrder byteOrder) {
        super(outputStream);
        this.out = outputStream;
        this.byteOrder = byteOrder;
    }

    /**
     * Per OutputStream.write, only the low 8 bits of value are written.
     */
    public final void writeByte(int value) throws IOException {
        this.out.write(value);
    }

    /**
     * Each branch writes one byte and leaves the other for the shared final write: 0x1234 becomes
     * 34 12 in little-endian and 12 34 in big-endian. ByteOrder has only those two constants, so
     * the return is reached only when byteOrder is null, and then nothing is written.
     */
    public final void writeShort(short value) throws IOException {
        short sMValue = value;
        if (this.byteOrder == ByteOrder.LITTLE_ENDIAN) {
            this.out.write(sMValue & 0xFF);
            sMValue = (short) (sMValue >>> 8);
        } else if (this.byteOrder == ByteOrder.BIG_ENDIAN) {
            this.out.write((sMValue >>> 8) & 0xFF);
        } else {
            return;
        }
        this.out.write(sMValue & 0xFF);
    }

    /**
     * Same pattern with four bytes: 0x0A0B0C0D becomes 0D 0C 0B 0A in little-endian and 0A 0B 0C
     * 0D in big-endian; a null byteOrder writes nothing.
     */
    public final void writeInt(int value) throws IOException {
        int sMValue = value;
        if (this.byteOrder == ByteOrder.LITTLE_ENDIAN) {
            this.out.write(sMValue & 0xFF);
            this.out.write((sMValue >>> 8) & 0xFF);
            this.out.write((sMValue >>> 16) & 0xFF);
            sMValue = sMValue >>> 24;
        } else if (this.byteOrder == ByteOrder.BIG_ENDIAN) {
            this.out.write((sMValue >>> 24) & 0xFF);
            this.out.write((sMValue >>> 16) & 0xFF);
            this.out.write((sMValue >>> 8) & 0xFF);
        } else {
            return;
        }
        this.out.write(sMValue & 0xFF);
    }

    @Override
    public final void write(byte[] bytes) throws IOException {
        this.out.write(bytes);
    }

    @Override
    public final void write(byte[] bytes, int off, int len) throws IOException {
        this.out.write(bytes, off, len);
    }
}
