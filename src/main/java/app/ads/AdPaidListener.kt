/*
 * Handles a loaded ad object according to a kind fixed at construction: kind 0 takes an AdView, 1
 * an ATAdInfo, 2 a NativeAd, and any other value an InterstitialAd. Each branch casts the argument
 * first, so a mismatched object throws ClassCastException before anything else runs. The Google ad
 * types get a PaidEventReporter built from the scene name and format, while the ATAdInfo goes
 * straight to TopOnRevenueTracker.
 */
package app.ads

import scene.AdScene
import adunit.AdUnit
import com.anythink.core.api.ATAdInfo
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.protobuf.t5_2
import app.revenue.PaidEventReporter
import app.revenue.TopOnRevenueTracker

class AdPaidListener(
    private val adUnit: AdScene,
    private val adFormat: AdUnit,
    private val kind: Int
) : (Any) -> Unit {

    override fun invoke(ad: Any) {
        when (kind) {
            0 -> {
                ad as AdView
                com.bumptech.glide.d.t("banner_${adUnit}_ad_load_success")
                ad.setOnPaidEventListener(PaidEventReporter(adUnit.name, adFormat))
            }
            1 -> {
                ad as ATAdInfo
                com.bumptech.glide.d.t("banner_${adUnit}_ad_load_success")
                TopOnRevenueTracker.reportTopOnRevenue(
                    adUnit.name,
                    adFormat,
                    ad
                )
            }
            2 -> {
                ad as NativeAd
                ad.setOnPaidEventListener(PaidEventReporter(adUnit.name, adFormat))
                t5_2.z(StringBuilder("nativa_"), adUnit.label, "_ad_load_success")
            }
            else -> {
                ad as InterstitialAd
                ad.setOnPaidEventListener(PaidEventReporter(adUnit.name, adFormat))
                com.bumptech.glide.d.t("interstitial_${adUnit}_ad_load_success")
            }
        }
    }
}
