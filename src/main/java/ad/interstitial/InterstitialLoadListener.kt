package ad.interstitial

import adunit.AdUnit
import android.util.Log
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitial
import com.anythink.interstitial.api.ATInterstitialListener
import com.google.protobuf.t5_2
import java.util.Date
/**
 * Interstitial load event listener.
 */
class InterstitialLoadListener(
    val onFailed: () -> Unit,                  // load failed
    val onLoaded: (ATInterstitial) -> Unit,    // load succeeded
    val key: AdUnit                       // ad placement
) : ATInterstitialListener {

    /**
     * Interstitial ad loaded.
     */
    override fun onInterstitialAdLoaded() {
        Log.i("", "loadInterstitial-----Intersti  " + "load")

        // The cache must hold an instance for this placement when loading completes, or the !!
        // throws a NullPointerException.
        onLoaded(AdInstanceCache.instances[key]!!)

        val date = Date()
        val now = date.time             //载入完成时的时间戳


    }

    /**
     * Interstitial ad load failed.
     */
    override fun onInterstitialAdLoadFail(adError: AdError?) {
        t5_2.D(StringBuilder("loadInterstitial-----Intersti  "), adError?.desc, "")
        // The failed instance is dropped from the cache before onFailed runs, so the callback no
        // longer finds it under this placement.
        AdInstanceCache.instances.remove(key)

        onFailed()
    }

    /**
     * Interstitial ad clicked.
     */
    override fun onInterstitialAdClicked(adInfo: ATAdInfo?) {

    }

    /**
     * Interstitial ad shown.
     */
    override fun onInterstitialAdShow(adInfo: ATAdInfo?) {
    }

    /**
     * Interstitial ad closed.
     */
    override fun onInterstitialAdClose(p0: ATAdInfo?) {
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
    override fun onInterstitialAdVideoError(p0: AdError?) {
    }
}
