// Stand-in for Compose's Density marker.
package units;

public interface ScaleProvider {
}
