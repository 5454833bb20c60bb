/*
 * Finds a Method by name and parameter types on an object's class, trying public and inherited
 * methods first, then declared ones up the superclass chain. Results are cached in a
 * ConcurrentHashMap under a signature string. Every returned method is made accessible.
 */
package scan

import java.lang.reflect.Method
import java.util.concurrent.ConcurrentHashMap

object ReflectHelper {
    private val methodCache = ConcurrentHashMap<String, Method>()

    @JvmStatic
    fun findMethod(
        mObject: Any,
        methodName: String,
        vararg args: Class<*>
    ): Method {
        val objectClass = mObject.javaClass
        val parameterTypes = args.copyOf()
        val types = parameterTypes.clone()
        // For example, the key com.a.Foo run(int,java.lang.String,) has a trailing comma, while a
        // method with no arguments gives run().
        val sb = StringBuilder()
        sb.append(objectClass.name)
        sb.append(" ")
        sb.append(methodName)
        sb.append("(")
        for (param in types) {
            sb.append(param.name)
            sb.append(",")
        }
        sb.append(")")
        val key = sb.toString()

        var method = methodCache[key]
        if (method == null) {
            var clazz: Class<*>? = objectClass
            try {
                method = clazz!!.getMethod(methodName, *parameterTypes)
            } catch (nsme: NoSuchMethodException) {
                // walk up the hierarchy looking for a declared (possibly non-public) method
                while (true) {
                    try {
                        // getDeclaredMethod searches one class only, so each miss moves to the
                        // superclass; running out of superclasses throws a NoSuchMethodException
                        // with no message.
                        method = clazz!!.getDeclaredMethod(methodName, *parameterTypes)
                        break
                    } catch (nsme2: NoSuchMethodException) {
                        clazz = clazz!!.superclass
                        if (clazz == null) {
                            throw NoSuchMethodException()
                        }
                    }
                }
            }
            methodCache[key] = method!!
        }

        // Non-public methods found in the walk above are opened for invoke.
        method!!.isAccessible = true

        return method
    }



}
