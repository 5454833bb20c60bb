/*
 * Writes each Int it is invoked with into the shared IntRef.
 */
package app.intref

import kotlin.jvm.internal.Ref

class IntRefSetter(private val target: Ref.IntRef) : (Int) -> Unit {
    override fun invoke(value: Int) {
        target.element = value
    }
}
