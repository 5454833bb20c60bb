/*
 * Passes splash ad events to the callbacks given at construction. Once an ad fails to load or is
 * shown, it clears the shared TopOnSplashCache loading flag and cached ad.
 */
package splash

import android.util.Log
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAdEZListener
import com.anythink.splashad.api.ATSplashAdExtraInfo

class SplashAdListener(val onShowCallback: (ATAdInfo) -> Unit, val onClickCallback: () -> Unit, val onDismissCallback: () -> Unit) : ATSplashAdEZListener() {
    /**
     * A successful load leaves the cache untouched.
     */
    override fun onAdLoaded() {
    }

    override fun onNoAdError(p0: AdError?) {
        Log.i("", "onAdFailedToLoad---show open Ad ")
        TopOnSplashCache.isLoading = false
        TopOnSplashCache.splashAd = null
    }

    /**
     * The show callback runs before the cache is cleared.
     */
    override fun onAdShow(p0: ATAdInfo) {
        onShowCallback(p0)
        TopOnSplashCache.isLoading = false
        TopOnSplashCache.splashAd = null
    }

    override fun onAdClick(p0: ATAdInfo?) {
        onClickCallback()
    }


    /**
     * Dismissal only logs and calls back, because the cache was already cleared when the ad
     * showed.
     */
    override fun onAdDismiss(p0: ATAdInfo, p1: ATSplashAdExtraInfo?) {
        Log.i("", "onAdDismiss----${p0.dismissType}")
        onDismissCallback()
    }


}
