// Stand-in for the ads SDK's shrunk network tracker; the ad code here only passes it along.
package app.ads;

public interface NetworkTracker {
}
