package app.stream

import android.util.Log
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATAdRevenueListener

/**
 * Revenue listener of the TopOn native ad on screen; the revenue itself is reported when the ad is
 * seen (ShowSuccessCallback), so this only logs it.
 */
class AdRevenueCallback : ATAdRevenueListener {
    override fun onAdRevenuePaid(adInfo: ATAdInfo) {
        Log.i("", "loadNative----showNativeAd----revenue ${adInfo.publisherRevenue}")
    }
}
