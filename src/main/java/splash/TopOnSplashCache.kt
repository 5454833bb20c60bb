package splash

import com.anythink.splashad.api.ATSplashAd

/**
 * The TopOn open ad: the one being loaded or shown, and whether a load or a show is under way.
 */
object TopOnSplashCache {
    @JvmField
    var isLoading = false

    @JvmField
    var isShowing = false

    @JvmField
    var splashAd: ATSplashAd? = null

    /** Whether a loaded open ad waits to be shown. */
    @JvmStatic
    fun isReady(): Boolean = splashAd?.isAdReady == true
}
