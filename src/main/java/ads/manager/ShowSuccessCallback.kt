package ads.manager

import adunit.AdUnit
import app.revenue.TopOnRevenueTracker
import com.anythink.core.api.ATAdInfo
import com.google.protobuf.t5_2
import scene.AdScene

/**
 * Runs when a TopOn native ad is seen: its revenue is reported under the scene and unit, as for
 * TopOn banners and interstitials, and the show is logged.
 */
class ShowSuccessCallback(private val from: AdScene, private val adUnit: AdUnit) : (ATAdInfo) -> Unit {
    override fun invoke(info: ATAdInfo) {
        TopOnRevenueTracker.reportTopOnRevenue(from.name, adUnit, info)
        t5_2.z(StringBuilder("nativa_"), from.label, "_ad_show")
    }
}
