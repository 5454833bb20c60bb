/*
 * create wraps a synchronized pool of the given capacity in a FactoryPool; every pool made this
 * way shares the static ObjectPool as its resetter.
 */
package util.pool;

import androidx.core.util.Pools;

import util.recycle.ObjectPool;

public abstract class FactoryPools {

    public static final ObjectPool pool = new ObjectPool(20);

    public static FactoryPool create(int size, ObjectFactory factory) {
        Pools.SynchronizedPool simplePool = new Pools.SynchronizedPool(size);
        return new FactoryPool(simplePool, factory, pool);
    }


}
