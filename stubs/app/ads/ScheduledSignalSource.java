// Stand-in for the ads SDK's shrunk scheduled signal source; the ad code here only passes it along.
package app.ads;

public interface ScheduledSignalSource {
}
