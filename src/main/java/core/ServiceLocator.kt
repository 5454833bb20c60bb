package core

import ad.open.AdUtils
import ad.open.OpenAdManager
import ads.interstitial.InterstitialManager
import ads.manager.NativeAdManager
import android.content.Context
import app.ads.AdManager
import app.ads.TopBannerLoader

/**
 * Hands out the one instance of each ad manager: open, interstitial, native and banner.
 */
object ServiceLocator {
    private val nativeAdManager = NativeAdManager()

    @JvmStatic
    fun getOpenAdManager(): OpenAdManager {
        // AdUtils.instance is the open-ad manager the rest of the code reaches.
        return AdUtils.instance ?: OpenAdManager().also { AdUtils.instance = it }
    }

    @JvmStatic
    fun getInterstitialManager(): InterstitialManager = InterstitialManager.instance!!

    @JvmStatic
    fun getNativeAdManager(): NativeAdManager = nativeAdManager

    @JvmStatic
    fun getBannerAdManager(): TopBannerLoader {
        return AdManager.instance as TopBannerLoader? ?: TopBannerLoader().also { AdManager.instance = it }
    }

    @JvmStatic
    fun startForegroundService(context: Context) {
    }
}
