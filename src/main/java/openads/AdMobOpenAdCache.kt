package openads

import com.google.android.gms.ads.appopen.AppOpenAd

/**
 * The AdMob open ad once loaded, when it was loaded, and whether a load or a show is under way.
 */
object AdMobOpenAdCache {
    @JvmField
    var appOpenAd: AppOpenAd? = null

    @JvmField
    var loadTime = 0L

    @JvmField
    var isLoading = false

    @JvmField
    var isShowing = false

    /** Whether a loaded open ad waits to be shown. */
    @JvmStatic
    fun isReady(): Boolean = appOpenAd != null
}
