// Stand-in for emoji2's flatbuffer Utf8 codec singleton.
package buffer.pool;

public class ThreadMediaSource {
    public static ThreadMediaSource instance;
    public final int kind;

    public ThreadMediaSource(int kind) {
        this.kind = kind;
    }
}
