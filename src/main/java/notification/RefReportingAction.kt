/*
 * Casts and drops its argument, then calls the wrapped action with whatever value the shared
 * counter holds at that moment.
 */
package notification

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class RefReportingAction(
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
