// Stand-in for the ads SDK's shrunk device signal: holds its executor and the device state.
package app.ads;

public final class DeviceSignal implements Signal {
    public final BackgroundExecutor executor;
    public final DeviceState state;

    public DeviceSignal(BackgroundExecutor executor, DeviceState state) {
        this.executor = executor;
        this.state = state;
    }
}
