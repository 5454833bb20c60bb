/*
 * Casts its single argument to Number and discards it, so a non-number throws ClassCastException.
 */
package notification

import kotlin.jvm.internal.Lambda

class IntIgnoringAction(
    arity: Int,
) : Lambda<Unit>(arity), Function1<Any, Unit> {

    companion object {
        @JvmField
        val instance = IntIgnoringAction(1)
    }

    override fun invoke(value: Any) {
        (value as Number).toInt()
    }
}
