// Stand-in for Compose's ColorSpaces: the colour space of Color.Unspecified (linear extended sRGB).
package graphics.spaces;

import android.graphics.ColorSpace;

public final class ColorSpaces {
    public static final ColorSpace unspecified = ColorSpace.get(ColorSpace.Named.LINEAR_EXTENDED_SRGB);
}
