// Stand-in for the ads SDK's shrunk click policy of an ad web view; the ad code here only passes it
// along.
package app.ads;

public interface ClickPolicy {
}
