// Stand-in for Compose's packed IntSize: the zero size.
package units;

public final class PackedSizes {
    public static final long DEFAULT = 0L;
}
