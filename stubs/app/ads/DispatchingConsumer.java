// Stand-in for the ads SDK's shrunk int-selector consumer (kind 15: writes into storage): holds the
// kind and the storage.
package app.ads;

public final class DispatchingConsumer {
    public final int kind;
    public final StorageAccess storage;

    public DispatchingConsumer(int kind, StorageAccess storage) {
        this.kind = kind;
        this.storage = storage;
    }
}
