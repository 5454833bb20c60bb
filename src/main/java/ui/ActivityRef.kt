package ui

import adunit.AdUnit
import ads.interstitial.InterstitialManager
import androidx.appcompat.app.AppCompatActivity
import callback.ActivityCallback
import scene.AdScene

/**
 * Base of the feature screens that carry ads: a screen names its place (functionType) and the
 * interstitial unit shown when it is left (interstitialAdUnit). loadAd preloads that
 * interstitial; with isBackEnable, back shows it and leaves once it is closed or not shown.
 */
abstract class ActivityRef : AppCompatActivity() {

    var isBackEnable = false

    open fun functionType(): AdScene? = null

    open fun interstitialAdUnit(): AdUnit? = null

    fun loadAd() {
        val scene = functionType() ?: return
        val unit = interstitialAdUnit() ?: return
        InterstitialManager.instance?.load(this, scene, unit)
    }

    override fun onBackPressed() {
        val scene = functionType()
        val unit = interstitialAdUnit()
        val manager = InterstitialManager.instance
        if (!isBackEnable || scene == null || unit == null || manager == null) {
            super.onBackPressed()
            return
        }
        manager.show(this, scene, unit, object : ActivityCallback {
            override fun onAdFailed() = finish()

            override fun onAdClosed() = finish()

            override fun onAdShown() {}
        })
    }
}
