package util.recycle;

import util.pool.Resetter;

/**
 * The Resetter shared by every pool that FactoryPools creates. It leaves the object as it is, so a
 * released object comes back with its old contents.
 */
public final class ObjectPool implements Resetter {
    public final int kind;

    public ObjectPool(int kind) {
        this.kind = kind;
    }

    @Override
    public final void reset(Object element) {
    }
}
