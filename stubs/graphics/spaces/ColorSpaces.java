package graphics.spaces;

import android.graphics.ColorSpace;

/** Stand-in for Compose's ColorSpaces: the colour space of Color.Unspecified (linear extended sRGB). */
public final class ColorSpaces {
    public static final ColorSpace unspecified = ColorSpace.get(ColorSpace.Named.LINEAR_EXTENDED_SRGB);
}
