package graphics.space;

import android.graphics.ColorSpace;

/** Stand-in for Compose's Rgb colour space. */
public class RgbSpace extends ColorSpaceBase {
    public RgbSpace(ColorSpace space) {
        super(space, ColorModels.RGB);
    }
}
