// Stand-in for Compose's ColorModel packing: component count in the high word, model id in the low.
package graphics.space;

public final class ColorModels {
    public static final long RGB = (3L << 32) | 0L;
    public static final long XYZ = (3L << 32) | 1L;

    public static boolean same(long a, long b) {
        return a == b;
    }
}
