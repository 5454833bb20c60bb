package core

import ad.open.AdUtils
import ad.open.OpenAdManager
import ads.interstitial.InterstitialManager
import ads.manager.NativeAdManager
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.core.content.ContextCompat
import app.ads.AdManager
import app.ads.TopBannerLoader

/**
 * Hands out the one instance of each ad manager: open, interstitial, native and banner; starts
 * the front service.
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

    /**
     * Starts the front service (shortcut notification, reminders, widget refresh). From Android
     * 12 a start from the background, such as a widget update, is refused; the next screen the
     * user opens starts it then.
     */
    @JvmStatic
    fun startForegroundService(context: Context) {
        // Named, not referenced, so the ad managers here build without the service's classes.
        val intent = Intent().setClassName(context, "pro.clean.greatful.cleaner.service.FrontService")
        try {
            ContextCompat.startForegroundService(context, intent)
        } catch (e: IllegalStateException) {
            Log.w("ServiceLocator", "front service not started: $e")
        }
    }
}
