// Stand-in for protobuf-lite's CodedOutputStream over an array: where it writes and how much room
// is left.
package app.config;

public class CodedOutput {
    public final byte[] buffer;
    public final int limit;
    public int position;

    public CodedOutput(byte[] buffer, int length) {
        this.buffer = buffer;
        this.limit = length;
    }

    public int spaceLeft() {
        return limit - position;
    }
}
