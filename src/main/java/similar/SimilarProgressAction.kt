/*
 * Each call adds two to the shared counter and shows it as scan progress only while it stays below
 * 95.
 */
package similar

import pro.clean.greatful.cleaner.ui.similar.SimilarAc

class SimilarProgressAction(
    val counter: kotlin.jvm.internal.Ref.IntRef,
    val activity: SimilarAc
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        val value = (p1 as Number).toInt()
        counter.element += 2
        if (counter.element < 95) {
            activity.mViewModel.scanCount.set(counter.element)
        }
    }
}
