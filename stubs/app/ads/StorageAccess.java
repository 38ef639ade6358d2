// Stand-in for the ads SDK's shrunk storage access; the ad code here only passes it along.
package app.ads;

public interface StorageAccess {
}
