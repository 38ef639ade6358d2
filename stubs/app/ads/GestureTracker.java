// Stand-in for the ads SDK's shrunk gesture tracker; the ad code here only passes it along.
package app.ads;

public interface GestureTracker {
}
