// Stand-in for Compose's connector between a space and itself.
package graphics.space;

public class SameSpaceConnector extends SpaceConnector {
    public SameSpaceConnector(ColorSpaceBase source, ColorSpaceBase destination, int intent) {
        super(source, destination, intent);
    }
}
