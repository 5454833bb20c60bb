/*
 * Each call casts its argument to Number, adds one to the shared counter and pushes the new total
 * into progress.
 */
package app.home

import kotlin.jvm.internal.Ref

class CounterUpdateAction(
    private val counter: Ref.IntRef,
    private val fragment: HomeFragment
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        (value as Number).toInt()
        counter.element = counter.element + 1
        fragment.mViewModel.progress.set(counter.element)
    }
}
