/*
 * Supplies a new empty ArrayList each time a pool needs a fresh object.
 */
package util.pool;

import java.util.ArrayList;

public final class ListFactory implements ObjectFactory {

    @Override
    public final Object create() {
        return new ArrayList<>();
    }


}
