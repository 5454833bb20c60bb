package similar

import pro.clean.greatful.cleaner.ui.similar.SimilarAc
import pro.clean.greatful.cleaner.ui.similar.SimilarViewModel

class SimilarProgressAction(
    val counter: kotlin.jvm.internal.Ref.IntRef,
    val activity: SimilarAc
) : kotlin.jvm.functions.Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        val value = (p1 as Number).toInt()
        // Each call adds 2, but scanCount only receives counts below 95.
        counter.element += 2
        if (counter.element < 95) {
            (activity.getViewModel() as SimilarViewModel).scanCount.set(counter.element)
        }
    }
}
