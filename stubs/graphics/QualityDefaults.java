// Stand-in for Compose's FilterQuality default (Low, value 1).
package graphics;

public final class QualityDefaults {
    public static final int DEFAULT = 1;
}
