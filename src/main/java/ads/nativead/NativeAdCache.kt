package ads.nativead

import adunit.AdUnit
import android.content.Context
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.NativeAd

/**
 * TopOn native ads: each unit's loader from the start of its request until its ad is shown or its
 * load fails, the units loading, who waits for each unit, and the one native ad on screen.
 */
object NativeAdCache {
    @JvmField
    val nativeAds = HashMap<AdUnit, ATNative>()

    @JvmField
    val loading = HashMap<AdUnit, Boolean>()

    /** Told to show the unit's ad once it is there (NativeAdManager.showInterstitial). */
    @JvmField
    val listeners = HashMap<AdUnit, app.ads.listener.NativeAdListener>()

    /** Told once how the unit's load ended (NativeAdManager.load). */
    @JvmField
    val loadListeners = HashMap<AdUnit, adlistener.NativeAdListener>()

    @JvmField
    var nativeAd: NativeAd? = null

    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int =
        (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
