package bannerad

import adunit.AdUnit
import app.ads.listener.NativeAdListener
import com.anythink.banner.api.ATBannerView

/**
 * TopOn banners: the units loading, each unit's loaded view, and who waits for each unit.
 */
object BannerCache {
    @JvmField
    val loadingStates = HashMap<AdUnit, Boolean>()

    @JvmField
    val bannerViews = HashMap<AdUnit, ATBannerView?>()

    @JvmField
    val loadListeners = HashMap<AdUnit, NativeAdListener>()
}
