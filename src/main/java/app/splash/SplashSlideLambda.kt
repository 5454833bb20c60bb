/*
 * On each tick, unless the activity is already navigating, the count rises by one and is shown as
 * progress. The status label then moves to the next of three scan labels.
 */
package app.splash

import kotlin.jvm.internal.Ref
import pro.clean.greatful.cleaner.ui.splash.SplashActivity
import pro.clean.greatful.cleaner.ui.splash.SplashViewModel

internal class SplashSlideLambda(
    private val activity: SplashActivity,
    private val count: Ref.IntRef,
    private val slide: Ref.IntRef
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        (p1 as Number).toInt()
        if (activity.isNavigating) return
        count.element++
        activity.mViewModel.count.set(count.element)
        // cycle through the three status labels
        slide.element++
        if (slide.element == 3) slide.element = 0
        // The slide index wraps around. For example, a slide value of 2 becomes 3, which resets to
        // 0 and shows scanLabels[0].
        activity.mViewModel.statusText.set(activity.scanLabels[slide.element])
    }

}
