// Stand-in for the ads SDK's shrunk event sink; the ad code here only passes it along.
package app.ads;

public interface EventSink {
}
