// Stand-in for the ads SDK's shrunk storage statistics; the ad code here only passes it along.
package app.ads;

public interface StorageStats {
}
