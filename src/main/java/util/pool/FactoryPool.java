/*
 * Wraps an androidx pool and falls back to the factory when that pool is empty, logging each
 * creation only if verbose logging is enabled for its tag. A Poolable's inPool flag is cleared on
 * acquire and set on release. Release resets the element before the wrapped pool decides whether
 * to keep it, so an element rejected by a full pool, reported as false, is still reset.
 */
package util.pool;

import android.util.Log;

import androidx.core.util.Pools;

public final class FactoryPool implements Pools.Pool {

    public final Pools.Pool pool;

    public final ObjectFactory factory;
    public final Resetter resetter;

    public FactoryPool(Pools.SynchronizedPool pool, ObjectFactory factory, Resetter resetter) {
        super();
        this.pool = pool;

        this.factory = factory;
        this.resetter = resetter;
    }

    @SuppressWarnings({"DataFlowIssue"})
    @Override
    public final Object acquire() {
        Object obtained = pool.acquire();
        if (obtained == null) {
            obtained = factory.create();
            if (Log.isLoggable("FactoryPools", Log.VERBOSE))
                Log.v("FactoryPools", "Created new " + String.valueOf(obtained.getClass()));

        }

        if (obtained instanceof Poolable)
            ((Poolable) obtained).getState().inPool = false;


        return obtained;
    }

    @SuppressWarnings({"unchecked"})
    @Override
    public final boolean release(Object element) {
        if (element instanceof Poolable)
            ((Poolable) element).getState().inPool = true;

        resetter.reset(element);
        return pool.release(element);
    }
}
