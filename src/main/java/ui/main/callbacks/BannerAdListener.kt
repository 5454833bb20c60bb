/*
 * Shows AdUnit.AD_UNIT_BANNER_HOME_BOTTOM in MainActivity's bottom navigation through
 * AdManager.showBannerAd for both showBanner and reloadBanner, while onBannerClosed does nothing.
 */
package ui.main.callbacks

import adunit.AdUnit
import scene.AdScene
import app.ads.AdManager
import app.ads.listener.NativeAdListener
import app.binding2.MainActivityBinding
import pro.clean.greatful.cleaner.ui.main.MainActivity

class BannerAdListener(private val adLoader: AdManager, private val activity: MainActivity):
    NativeAdListener {
    override fun showBanner() {
        adLoader.showBannerAd(activity,AdScene.MAIN,AdUnit.AD_UNIT_BANNER_HOME_BOTTOM,activity.mDatabind.bottomNavigation)

    }

    override fun onBannerClosed() {
    }

    override fun reloadBanner() {
        adLoader.showBannerAd(activity,AdScene.MAIN,AdUnit.AD_UNIT_BANNER_HOME_BOTTOM,activity.mDatabind.bottomNavigation)

    }
}
