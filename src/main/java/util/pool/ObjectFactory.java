/*
 * Creates a new object whenever FactoryPool finds its wrapped pool empty.
 */
package util.pool;

@FunctionalInterface
public interface ObjectFactory {

    Object create();
}
