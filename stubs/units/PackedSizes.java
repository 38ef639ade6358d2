package units;

/** Stand-in for Compose's packed IntSize: the zero size. */
public final class PackedSizes {
    public static final long DEFAULT = 0L;
}
