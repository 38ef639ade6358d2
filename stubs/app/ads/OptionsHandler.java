// Stand-in for the ads SDK's shrunk handler of ad view options; the ad code here only passes it
// along.
package app.ads;

public interface OptionsHandler {
}
