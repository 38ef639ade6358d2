package graphics.space;

/** Stand-in for Compose's RGB-to-RGB connector. */
public class RgbConnector extends SpaceConnector {
    public RgbConnector(RgbSpace source, RgbSpace destination, int intent) {
        super(source, destination, intent);
    }
}
