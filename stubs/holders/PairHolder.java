// Stand-in for a Crashlytics pair of (store, session key) (internal there).
package holders;

public final class PairHolder {
    public Object cache;
    public Object key;
}
