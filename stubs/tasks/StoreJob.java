// Stand-in for DataStore's actor job over one store.
package tasks;

import datastore.StoreConfig;

public class StoreJob {
    public final StoreConfig config;

    public StoreJob(StoreConfig config) {
        this.config = config;
    }
}
