// Stand-in for a Firebase store task (internal there): kind 6 flushes the holder's waiting writes.
package store;

import storage.StoreHolder;

public final class StoreTask implements Runnable {
    public final int kind;
    public final Object holder;

    public StoreTask(int kind, Object holder) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void run() {
        ((StoreHolder) holder).flush();
    }
}
