/*
 * Discards its numeric argument and passes the shared counter's current value, read at call time,
 * to the wrapped action.
 */
package notification

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class RefForwardingAction(
    @JvmField val action: Function1<Int, Unit>,
    @JvmField val counter: Ref.IntRef,
) : Lambda<Unit>(1), Function1<Any, Unit> {
    override fun invoke(value: Any) {
        (value as Number).toInt()
        val intRef = counter
        val n = Integer.valueOf(intRef.element)
        action.invoke(n)
    }
}
