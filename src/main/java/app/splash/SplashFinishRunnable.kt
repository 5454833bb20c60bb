/*
 * Action 0 shows the open-app ad and fills the progress bar to 100. Any other action finishes the
 * activity first and then closes the open ad.
 */
package app.splash

import scene.AdScene
import pro.clean.greatful.cleaner.ui.splash.SplashActivity
import pro.clean.greatful.cleaner.ui.splash.SplashViewModel

internal class SplashFinishRunnable(
    private val activity: SplashActivity,
    private val action: Int,
) : Runnable {

    override fun run() {
        when (action) {
            0 -> {
                activity.openAdManager.showAd(activity, AdScene.OPEN_APP)
                activity.mViewModel.count.set(100)
            }
            else -> {
                activity.finish()
                activity.openAdManager.closeAd()
            }
        }
    }
}
