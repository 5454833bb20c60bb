/*
 * Acts as a one-argument observer for MainActivity, with whichCall choosing its job. With 0 it
 * takes the value as a String and shows the AD_UNIT_INT_HOME interstitial with a FunctionCallback
 * for it. With any other value it takes a nullable Boolean, finishes the activity when
 * finishOnResult is set, and starts or stops the left drawer's rotation.
 */
package ui.main.callbacks

import adunit.AdUnit
import scene.AdScene
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.util.Log
import android.view.animation.LinearInterpolator
import core.ServiceLocator
import app.binding2.MainActivityBinding
import pro.clean.greatful.cleaner.ui.main.MainActivity
import pro.clean.greatful.cleaner.ui.main.MainViewModel

class ObserveLambda(private val activity: MainActivity,private val whichCall:Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when(whichCall){

            0 ->{
                // A non-String value under whichCall 0 makes this cast throw ClassCastException.
                p1 as String
               Log.d("MainActivity-observeInActivity", "functionStr: $p1")
                ServiceLocator.getInterstitialManager().show(
                    activity,
                    AdScene.MAIN,
                    AdUnit.AD_UNIT_INT_HOME,
                    FunctionCallback(p1,activity)
                )
            }

            else -> {
                p1 as Boolean?
                if (activity.finishOnResult) {
                    activity.finish()
                }

                // Null still finishes when finishOnResult is set, but leaves the animator and
                // isAnimating untouched. False cancels any running animator before building a new
                // one, so rotations never stack; true only cancels. isAnimating ends opposite to
                // the value, so false gives true.
                if (p1 != null) {
                    if (p1) {
                        activity.animator?.cancel()

                    } else {
                        activity.animator?.cancel()
                        activity.animator = ObjectAnimator.ofFloat(
                            activity.mDatabind.leftDrawer,
                            "rotation",
                            -15f,
                            15f
                        )
                        activity.animator?.setDuration(500)
                        activity.animator?.repeatCount = ValueAnimator.INFINITE
                        activity.animator?.repeatMode = ValueAnimator.RESTART
                        activity.animator?.interpolator = LinearInterpolator()
                        activity.animator?.start()
                    }
                    activity.mViewModel.isAnimating.set(!p1)
                }

            }
        }

    }

}
