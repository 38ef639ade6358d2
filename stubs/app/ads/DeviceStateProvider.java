// Stand-in for the ads SDK's shrunk provider of the device state.
package app.ads;

public interface DeviceStateProvider {
    DeviceState getState();
}
