/*
 * Action 0 loads the open-app ad. Action 1 starts SplashActivity and posts action 2 to run after
 * 200 ms, and action 2 finishes the calling activity.
 */
package app.splash

import scene.AdScene
import android.os.Handler
import core.ServiceLocator
import ads.manager.Logger2
import pro.clean.greatful.cleaner.ui.splash.BaseSplashActivity
import pro.clean.greatful.cleaner.ui.splash.SplashActivity

internal class SplashNavRunnable(
    private val activity: BaseSplashActivity,
    private val action: Int
) : Runnable {

    override fun run() {
        when (action) {
            0 -> ServiceLocator.getOpenAdManager().loadAd(activity, AdScene.OPEN_APP)
            1 -> {
                Logger2.startActivity(activity, SplashActivity::class.java)
                // The no-argument Handler binds to the calling thread's Looper, so action 1 must
                // run on a thread that has one.
                Handler().postDelayed(SplashNavRunnable(activity, 2), 200)
            }
            else -> activity.finish()
        }
    }
}
