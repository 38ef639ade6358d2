// Stand-in for a Crashlytics key-value store's pending-write state (internal there): the pending
// write, the marked entry reference, the store it writes to and whether it is the internal one.
package cache;

public final class CacheState {
    public Object pendingWrite;
    public Object entryReference;
    public Object holder;
    public boolean internal;
}
