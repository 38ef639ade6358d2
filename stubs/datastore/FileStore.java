// Stand-in for DataStore's SingleProcessDataStore: where its file comes from, and the files in use.
package datastore;

import java.util.LinkedHashSet;
import java.util.Set;

import callbacks.ValueSupplier;

public class FileStore {
    public static final Object LOCK = new Object();
    public static final Set ACTIVE_FILES = new LinkedHashSet();
    public final ValueSupplier fileProducer;

    public FileStore(ValueSupplier fileProducer) {
        this.fileProducer = fileProducer;
    }
}
