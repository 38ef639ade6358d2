// Stand-in for the ads SDK's shrunk event source; the ad code here only passes it along.
package app.ads;

public interface EventSource {
}
