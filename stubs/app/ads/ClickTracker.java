// Stand-in for the ads SDK's shrunk click tracker; the ad code here only passes it along.
package app.ads;

public interface ClickTracker {
}
