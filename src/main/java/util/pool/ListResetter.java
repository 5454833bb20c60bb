/*
 * Empties a pooled list on release; any object that is not a List throws ClassCastException.
 */
package util.pool;

import java.util.List;

public final class ListResetter implements Resetter {

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public final void reset(Object object) {
        ((List) object).clear();
    }


}
