// Stand-in for the ads SDK's shrunk task scheduler; the ad code here only passes it along.
package app.ads;

public interface TaskScheduler {
}
