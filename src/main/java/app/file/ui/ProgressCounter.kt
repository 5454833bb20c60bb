/*
 * Each call casts its argument to Int without using it, adds 2 to the shared counter and publishes
 * the new count to fileTypeState.
 */
package app.file.ui

import pro.clean.greatful.cleaner.ui.file.BigDocumentManagerAc
import kotlin.jvm.internal.Ref

class ProgressCounter(
    val counter: Ref.IntRef,
    val activity: BigDocumentManagerAc
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        p1 as Int
        counter.element += 2
        activity.mViewModel.fileTypeState.set(counter.element)
    }
}
