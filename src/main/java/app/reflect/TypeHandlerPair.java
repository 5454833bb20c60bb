/*
 * Pairs a Class with a TypeHandler; neither field changes after construction.
 */
package app.reflect;

import convert.TypeHandler;

public final class TypeHandlerPair {
    public final Class type;
    public final TypeHandler handler;

    public TypeHandlerPair(Class cls, TypeHandler typeHandler) {
        this.type = cls;
        this.handler = typeHandler;
    }
}
