// Stand-in for the ads SDK's shrunk module of the device signal: holds its two providers.
package app.ads;

public class DeviceSignalModule {
    public InstanceProvider stateProvider;
    public InstanceProvider identifierProvider;
}
