package splash

import android.util.Log
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAdEZListener

/**
 * Load callbacks of the TopOn open ad: either way the load is over, then onLoaded or onFailed
 * runs.
 */
class TopOnLoadListener(val onLoaded: () -> Unit, val onFailed: () -> Unit) : ATSplashAdEZListener() {
    override fun onAdLoaded() {
        TopOnSplashCache.isLoading = false
        onLoaded()
    }

    /**
     * The failed ad is dropped, so isReady stays false and the next load starts afresh.
     */
    override fun onNoAdError(adError: AdError?) {
        Log.i("", "onAdFailedToLoad---open ${adError?.desc}")
        TopOnSplashCache.isLoading = false
        TopOnSplashCache.splashAd = null
        onFailed()
    }
}
