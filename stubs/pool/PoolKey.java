// Stand-in for Glide's Poolable key: offer() hands the key back to its pool.
package pool;

public interface PoolKey {
    void offer();
}
