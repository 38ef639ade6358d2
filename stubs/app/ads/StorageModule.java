// Stand-in for the ads SDK's shrunk module that holds the storage provider.
package app.ads;

public class StorageModule {
    public InstanceProvider storageProvider;
}
