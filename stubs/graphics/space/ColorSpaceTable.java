// Stand-in for Compose's ColorSpaces table, indexed by the id packed into a colour.
package graphics.space;

import android.graphics.ColorSpace;

public final class ColorSpaceTable {
    public static final RgbSpace DEFAULT_RGB = new RgbSpace(ColorSpace.get(ColorSpace.Named.SRGB));
    public static final RgbSpace EXTENDED = new RgbSpace(ColorSpace.get(ColorSpace.Named.EXTENDED_SRGB));
    public static final ColorSpaceBase[] BY_ID = new ColorSpaceBase[64];

    static {
        for (ColorSpace.Named named : ColorSpace.Named.values()) {
            ColorSpace space = ColorSpace.get(named);
            if (space.getId() >= 0 && space.getId() < BY_ID.length) {
                // Lab also gets the XYZ model here; Compose gives CieLab the Lab model.
                BY_ID[space.getId()] = space.getModel() == ColorSpace.Model.RGB ? new RgbSpace(space) : new ColorSpaceBase(space, ColorModels.XYZ);
            }
        }
        BY_ID[ColorSpace.Named.SRGB.ordinal()] = DEFAULT_RGB;
        BY_ID[ColorSpace.Named.EXTENDED_SRGB.ordinal()] = EXTENDED;
    }
}
