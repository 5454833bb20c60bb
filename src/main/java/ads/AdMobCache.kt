package ads

import adunit.AdUnit
import com.google.android.gms.ads.nativead.NativeAd

/**
 * AdMob native ads: each unit's loaded ad until it is shown, the units loading, and who waits for
 * each unit.
 */
object AdMobCache {
    @JvmField
    val nativeAds = HashMap<AdUnit, NativeAd>()

    @JvmField
    val loading = HashMap<AdUnit, Boolean>()

    /** Told to show the unit's ad once it is there (NativeAdManager.showInterstitial). */
    @JvmField
    val listeners = HashMap<AdUnit, app.ads.listener.NativeAdListener>()

    /** Told once how the unit's load ended (NativeAdManager.load). */
    @JvmField
    val loadListeners = HashMap<AdUnit, adlistener.NativeAdListener>()
}
