/*
 * Passes native ad events on to the given callbacks. On an impression, the ad cached for this unit
 * is removed before the impression callback gets the ad info. A click calls the click logger.
 * Deeplink and video events are ignored.
 */
package ads.nativead

import android.util.Log
import adunit.AdUnit
import app.ads.AdEventLogger
import ads.manager.ShowSuccessCallback
import com.anythink.core.api.ATAdInfo
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.ATNativeEventExListener

class NativeAdEventListener(
    private val onClicked: AdEventLogger,
    private val onImpressed: ShowSuccessCallback,
    private val adUnit: AdUnit,
) : ATNativeEventExListener {

    override fun onDeeplinkCallback(view: ATNativeAdView, adInfo: ATAdInfo, isSuccess: Boolean) {}

    override fun onAdImpressed(view: ATNativeAdView, entity: ATAdInfo) {
        Log.i("", "loadNative----showNativeAd----onAdImpressed")
        // The cache entry is dropped before onImpressed runs, so that callback already sees this
        // unit without a cached ad.
        NativeAdCache.nativeAds.remove(adUnit)
        onImpressed(entity)
    }

    override fun onAdClicked(view: ATNativeAdView, entity: ATAdInfo) {
        onClicked()
    }

    override fun onAdVideoStart(view: ATNativeAdView) {}

    override fun onAdVideoEnd(view: ATNativeAdView) {}

    override fun onAdVideoProgress(view: ATNativeAdView, progress: Int) {}
}
