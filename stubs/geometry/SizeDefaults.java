// Stand-in for Compose's default blend/size index (0).
package geometry;

public final class SizeDefaults {
    public static final int DEFAULT = 0;
}
