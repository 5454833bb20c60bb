/*
 * Links banner SDK callbacks to the shared BannerCache and the given callbacks. A load stores the
 * view from adHolder for this unit and asks any registered load listener to show it. A failure
 * calls onFailed. Clicks, shows and closes are passed straight on, and auto-refresh events are
 * ignored.
 */
package bannerad

import android.util.Log
import adunit.AdUnit
import app.ads.AdEventLogger
import app.ads.AdPaidListener
import com.anythink.banner.api.ATBannerListener
import com.anythink.banner.api.ATBannerView
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.google.protobuf.t5_2
import kotlin.jvm.internal.Ref

class BannerAdListener(
    val adUnit: AdUnit,
    val adHolder: Ref.ObjectRef<ATBannerView?>,
    val onFailed: AdEventLogger,
    val onClicked: AdEventLogger,
    val onShow: AdPaidListener,
    val onClose: AdEventLogger,
) : ATBannerListener {
    override fun onBannerLoaded() {
        // The loading flag for this unit is cleared when a load succeeds and also when it fails.
        BannerCache.loadingStates[adUnit] = false
        // adHolder is read only at load time, so it must already hold the banner view by then.
        // Otherwise null is cached.
        BannerCache.bannerViews[adUnit] = adHolder.element
        // If no listener is registered, the view stays cached and nothing is shown.
        BannerCache.loadListeners[adUnit]?.showBanner()
        Log.i("", "loadAdTopBanner----loaded")
    }

    override fun onBannerFailed(adError: AdError?) {
        t5_2.D(StringBuilder("loadAdTopBanner----error "), adError?.desc, "")
        BannerCache.loadingStates[adUnit] = false
        onFailed()
    }

    override fun onBannerClicked(atAdInfo: ATAdInfo?) {
        onClicked()
    }

    override fun onBannerShow(p0: ATAdInfo) {
        onShow(p0)
    }

    override fun onBannerClose(atAdInfo: ATAdInfo?) {
        onClose()
    }

    override fun onBannerAutoRefreshFail(adError: AdError?) {}
    override fun onBannerAutoRefreshed(atAdInfo: ATAdInfo?) {}
}
