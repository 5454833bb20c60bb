/*
 * Runs one splash step chosen by action. Action 0 starts loading the open-app ad and reads the
 * new-user switch into firstLoad. Action 1 preloads the home interstitial, bottom banner and first
 * native ad. Any other value fills the progress to 100 and schedules navigation.
 */
package app.splash

import scene.AdScene
import android.util.Log
import adunit.AdUnit
import core.ServiceLocator
import config.RemoteConfig
import pro.clean.greatful.cleaner.ui.splash.SplashActivity
import pro.clean.greatful.cleaner.ui.splash.SplashViewModel

internal class SplashAdLoadLambda(
    private val activity: SplashActivity,
    private val action: Int,
) : () -> Unit {

    override fun invoke() {
        // Every branch calls performAction, which switches on action again, so the outer when
        // decides nothing.
        when (action) {
            0 -> performAction()
            1 -> performAction()
            else -> performAction()
        }
    }

    fun performAction() {
        when (action) {
            0 -> {
                activity.openAdManager.loadAd(activity, AdScene.OPEN_APP)
                // firstLoad is set only after the load request has started, and it comes from the
                // remote NEW_USER_AD_SWITCH flag.
                activity.firstLoad = RemoteConfig.getInstance().getBoolean("NEW_USER_AD_SWITCH")
                Log.i(
                    "SplashActivity",
                    "onAdFailedToLoad---firstLoad:${activity.firstLoad}  ${activity.isFirstStart}"
                )
            }
            1 -> {
                // preload the home screen ads
                ServiceLocator.getInterstitialManager().load(activity, AdScene.MAIN, AdUnit.AD_UNIT_INT_HOME)
                ServiceLocator.getBannerAdManager().preloadBanner(activity, AdScene.MAIN, AdUnit.AD_UNIT_BANNER_HOME_BOTTOM)
                ServiceLocator.getNativeAdManager().loadNative(activity, AdUnit.AD_UNIT_NATIVE_FUNCTION_1)
            }
            else -> {
                activity.mViewModel.count.set(100)
                // The isNavigating check stops a second scheduling if navigation is already under
                // way.
                if (!activity.isNavigating) activity.scheduleNavigation()
            }
        }
    }
}
