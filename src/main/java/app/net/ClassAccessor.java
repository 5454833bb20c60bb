/*
 * Passes a Class to BaseAccessor unchanged and adds a constant of zero.
 */
package app.net;

public final class ClassAccessor extends BaseAccessor {
    public static final int DEFAULT_VALUE = 0;

    public ClassAccessor(Class cls) {
        super(cls);
    }
}
