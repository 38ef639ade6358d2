// Stand-in for the ads SDK's shrunk signal configuration; the ad code here only passes it along.
package app.ads;

public interface SignalConfig {
}
