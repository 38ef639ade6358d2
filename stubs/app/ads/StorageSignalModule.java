// Stand-in for the ads SDK's shrunk module of the storage signal: holds the storage-stats provider.
package app.ads;

public class StorageSignalModule {
    public InstanceProvider statsProvider;
}
