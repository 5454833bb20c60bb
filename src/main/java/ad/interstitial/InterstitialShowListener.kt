package ad.interstitial

import adunit.AdUnit
import android.util.Log
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitialListener
/**
 * Load callbacks do nothing here; only click, show, close and video error reach the caller.
 */
class InterstitialShowListener(
    val onClicked: () -> Unit,             // ad clicked
    val key: AdUnit,                  // ad placement
    val onShown: (info: ATAdInfo) -> Unit, // ad shown
    val onClosed: () -> Unit,              // ad closed
    val onVideoError: () -> Unit           // video playback error
) : ATInterstitialListener {

    /**
     * Interstitial ad loaded callback.
     */
    override fun onInterstitialAdLoaded() {
    }

    /**
     * Interstitial ad load failed.
     */
    override fun onInterstitialAdLoadFail(adError: AdError?) {
    }

    /**
     * Interstitial ad clicked.
     */
    override fun onInterstitialAdClicked(adInfo: ATAdInfo?) {
        onClicked()
    }

    /**
     * Interstitial ad shown.
     */
    override fun onInterstitialAdShow(p0: ATAdInfo) {
        // p0 is declared non-null, so a null from the SDK throws on entry, before the cache entry
        // is removed.
        Log.i("", "loadInterstitial-----Intersti  " + "onInterstitialAdShow")

        // Once shown, the instance is dropped from the cache before onShown runs, so a lookup for
        // this placement no longer finds it.
        AdInstanceCache.instances.remove(key)
        onShown(p0)
    }

    /**
     * Interstitial ad closed.
     */
    override fun onInterstitialAdClose(p0: ATAdInfo?) {
        onClosed()
    }

    /**
     * Interstitial video playback start.
     */
    override fun onInterstitialAdVideoStart(p0: ATAdInfo?) {
    }

    /**
     * Interstitial video playback end.
     */
    override fun onInterstitialAdVideoEnd(p0: ATAdInfo?) {
    }

    /**
     * Interstitial video playback error.
     */
    override fun onInterstitialAdVideoError(error: AdError?) {
        onVideoError()
    }
}
