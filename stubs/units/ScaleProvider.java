package units;

/** Stand-in for Compose's Density marker. */
public interface ScaleProvider {
}
