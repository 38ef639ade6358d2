// Stand-in for DataStore's store settings handed to its background job.
package datastore;

public class StoreConfig {
    public final FileStore store;

    public StoreConfig(FileStore store) {
        this.store = store;
    }
}
