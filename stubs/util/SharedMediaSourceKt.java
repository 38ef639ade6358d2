// Stand-in for Compose's Color(...) factories: a colour packed into a long as Compose does.
package util;

import android.graphics.ColorSpace;

public final class SharedMediaSourceKt {
    /** An sRGB colour from its 32-bit ARGB value: the ARGB in the high word, colour space id 0. */
    public static long color(long argb) {
        return (argb & 0xffffffffL) << 32;
    }

    /** An sRGB colour from its components; other spaces are converted to sRGB first. */
    public static long colorOf(float red, float green, float blue, float alpha, ColorSpace space) {
        float[] rgb = {red, green, blue};
        if (space != null && !space.equals(ColorSpace.get(ColorSpace.Named.SRGB))) {
            rgb = ColorSpace.connect(space).transform(red, green, blue);
        }
        int argb = (clamp(alpha) << 24) | (clamp(rgb[0]) << 16) | (clamp(rgb[1]) << 8) | clamp(rgb[2]);
        return color(argb);
    }

    private static int clamp(float component) {
        return Math.round(Math.max(0f, Math.min(1f, component)) * 255f);
    }
}
