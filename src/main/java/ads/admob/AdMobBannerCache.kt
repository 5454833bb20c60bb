package ads.admob

import adunit.AdUnit
import app.ads.listener.NativeAdListener
import com.google.android.gms.ads.AdView

/**
 * AdMob banners: the units loading, each unit's loaded view, and who waits for each unit.
 */
object AdMobBannerCache {
    @JvmField
    val loadingStates = HashMap<AdUnit, Boolean>()

    @JvmField
    val bannerViews = HashMap<AdUnit, AdView?>()

    @JvmField
    val loadListeners = HashMap<AdUnit, NativeAdListener>()
}
