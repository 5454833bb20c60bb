/*
 * Each call adds one to the shared counter and writes the new count to the activity's loadTime.
 * The argument is only cast to Number, and its value is never used.
 */
package app.splash

import kotlin.jvm.internal.Ref
import pro.clean.greatful.cleaner.ui.splash.LoadAdActivity
import pro.clean.greatful.cleaner.ui.splash.LoadViewModel

internal class LoadProgressLambda(
    private val counter: Ref.IntRef,
    private val activity: LoadAdActivity
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        (p1 as Number).toInt()
        counter.element++
        activity.mViewModel.loadTime.set(counter.element)
    }
}
