/*
 * Exposes a PoolState whose inPool flag FactoryPool sets on release and clears on acquire.
 */
package util.pool;

public interface Poolable {

    PoolState getState();
}
