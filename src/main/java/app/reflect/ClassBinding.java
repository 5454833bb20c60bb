/*
 * Pairs a Class with its Converter; both are fixed at construction.
 */
package app.reflect;

import convert.Converter;

public final class ClassBinding {
    public final Class type;
    public final Converter converter;

    public ClassBinding(Class cls, Converter converter) {
        this.type = cls;
        this.converter = converter;
    }
}
