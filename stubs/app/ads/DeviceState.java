// Stand-in for the ads SDK's shrunk device state; the ad code here only passes it along.
package app.ads;

public interface DeviceState {
}
