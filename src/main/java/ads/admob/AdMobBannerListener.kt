/*
 * Turns AdMob banner events for one unit and one view into the app's callbacks. On load, the
 * unit's loading flag in AdMobBannerCache is cleared, the view is cached and the unit's waiting
 * listener is told to show it. On failure only the flag is cleared, so no view is cached. Clicks,
 * impressions, closes and opens pass straight to their callbacks.
 */
package ads.admob

import adunit.AdUnit
import android.util.Log
import app.ads.AdEventLogger
import app.ads.AdPaidListener
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

class AdMobBannerListener(
    val onClicked: AdEventLogger,
    val onClose: AdEventLogger,
    val adUnit: AdUnit,
    val onFailed: AdEventLogger,
    val onImpression: AdEventLogger,
    val onLoaded: AdPaidListener,
    val adView: AdView,
    val onOpened: () -> Unit,
) : AdListener() {
    override fun onAdLoaded() {
        // As with TopOn: the loading flag is cleared, the view cached, then the waiting listener
        // is told.
        AdMobBannerCache.loadingStates[adUnit] = false
        AdMobBannerCache.bannerViews[adUnit] = adView
        // With no listener registered for the unit, the view simply stays cached.
        AdMobBannerCache.loadListeners[adUnit]?.showBanner()
        onLoaded(adView)
        Log.i("", "loadAdMobBanner----loaded")
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        Log.i("", "loadAdMobBanner----error ${loadAdError.message}")
        // The waiting listener in loadListeners is neither told nor removed here; only onFailed
        // hears of the error.
        AdMobBannerCache.loadingStates[adUnit] = false
        onFailed()
    }

    override fun onAdClicked() {
        onClicked()
    }

    override fun onAdImpression() {
        onImpression()
    }

    override fun onAdClosed() {
        onClose()
    }

    override fun onAdOpened() {
        onOpened()
    }
}
