/*
 * Ties an input type and an output type to a TypeFactory. All three fields are final and are set
 * once in the constructor.
 */
package app.reflect;

import convert.TypeFactory;

public final class TypeBinding {
    public final Class inputType;
    public final Class outputType;
    public final TypeFactory factory;

    public TypeBinding(Class cls, Class cls2, TypeFactory typeFactory) {
        this.inputType = cls;
        this.outputType = cls2;
        this.factory = typeFactory;
    }
}
