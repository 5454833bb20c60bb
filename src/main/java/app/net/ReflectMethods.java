/*
 * Holds three reflected Method objects in a fixed order as first, second and third. The
 * constructor stores them without checks, so any of them may be null.
 */
package app.net;

import java.lang.reflect.Method;

public final class ReflectMethods {
    public final Method first;
    public final Method second;
    public final Method third;

    public ReflectMethods(Method method, Method method2, Method method3) {
        this.first = method;
        this.second = method2;
        this.third = method3;
    }
}
