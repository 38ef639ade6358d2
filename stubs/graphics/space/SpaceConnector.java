// Stand-in for Compose's Connector: converts a colour between two spaces and packs it as sRGB ARGB.
package graphics.space;

import android.graphics.ColorSpace;

public class SpaceConnector {
    public static final SameSpaceConnector IDENTITY = new SameSpaceConnector(ColorSpaceTable.DEFAULT_RGB, ColorSpaceTable.DEFAULT_RGB, 1);
    public static final SameSpaceConnector EXTENDED_IDENTITY = new SameSpaceConnector(ColorSpaceTable.EXTENDED, ColorSpaceTable.DEFAULT_RGB, 1);
    public final ColorSpaceBase source;
    public final ColorSpaceBase destination;
    public final int intent;

    public SpaceConnector(ColorSpaceBase source, ColorSpaceBase destination, int intent) {
        this.source = source;
        this.destination = destination;
        this.intent = intent;
    }

    public long convert(float r, float g, float b, float a) {
        float[] out = source.space.equals(destination.space) ? new float[] {r, g, b}
                : ColorSpace.connect(source.space, destination.space).transform(r, g, b);
        // Packs sRGB ARGB whatever the destination; Compose packs other destinations as
        // half-floats with the space id.
        int argb = (channel(a) << 24) | (channel(out[0]) << 16) | (channel(out[1]) << 8) | channel(out[2]);
        return ((long) argb & 0xffffffffL) << 32;
    }

    private static int channel(float value) {
        return Math.round(Math.max(0f, Math.min(1f, value)) * 255f);
    }
}
