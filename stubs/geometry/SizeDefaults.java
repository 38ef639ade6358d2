package geometry;

/** Stand-in for Compose's default blend/size index (0). */
public final class SizeDefaults {
    public static final int DEFAULT = 0;
}
