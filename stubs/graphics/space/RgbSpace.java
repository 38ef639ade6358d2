// Stand-in for Compose's Rgb colour space.
package graphics.space;

import android.graphics.ColorSpace;

public class RgbSpace extends ColorSpaceBase {
    public RgbSpace(ColorSpace space) {
        super(space, ColorModels.RGB);
    }
}
