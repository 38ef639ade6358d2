// Stand-in for Compose's ColorSpace: the platform colour space and its model.
package graphics.space;

import android.graphics.ColorSpace;

public class ColorSpaceBase {
    public final ColorSpace space;
    public final long model;

    public ColorSpaceBase(ColorSpace space, long model) {
        this.space = space;
        this.model = model;
    }
}
