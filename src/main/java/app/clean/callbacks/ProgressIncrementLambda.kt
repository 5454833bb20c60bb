/*
 * Adds 2 to a shared progress counter on each call and publishes it to the view model, so 50 calls
 * starting from 0 reach 100.
 */
package app.clean.callbacks

import kotlin.jvm.internal.Ref
import pro.clean.greatful.cleaner.ui.clean.CleanAc

class ProgressIncrementLambda(
    private val progress: Ref.IntRef,
    private val activity: CleanAc
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        progress.element += 2
        activity.mViewModel
            .progress
            .set(progress.element)
    }
}
