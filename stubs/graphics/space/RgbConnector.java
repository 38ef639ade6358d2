// Stand-in for Compose's RGB-to-RGB connector.
package graphics.space;

public class RgbConnector extends SpaceConnector {
    public RgbConnector(RgbSpace source, RgbSpace destination, int intent) {
        super(source, destination, intent);
    }
}
