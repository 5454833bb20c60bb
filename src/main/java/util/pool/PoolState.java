package util.pool;

/**
 * Whether a Poolable object sits in its pool. FactoryPool sets inPool on release and clears it on
 * acquire.
 */
public final class PoolState {
    public volatile boolean inPool;
}
