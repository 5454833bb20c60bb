/*
 * Clears an element's contents before FactoryPool returns it to the pool.
 */
package util.pool;

@FunctionalInterface
public interface Resetter {

    void reset(Object element);
}
