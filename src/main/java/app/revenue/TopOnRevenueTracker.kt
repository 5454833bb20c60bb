/*
 * Reports a TopOn impression's publisherRevenue to Singular and to com.bumptech.glide.d.w, and
 * adds it to the running total in the TaichiTroasCache preferences. The Singular ad revenue event,
 * the impression entry and the total all use the value times remote config ad_revenue_scale. The
 * Singular custom revenue JSON carries the unscaled publisherRevenue. The object keeps one
 * preferences instance and one editor for its lifetime, created on first use from
 * BaseApplication.instance, which must be non-null by then or the !! throws.
 */
package app.revenue

import adunit.AdUnit
import android.content.Context
import android.util.Log
import startup.BaseApplication
import com.anythink.core.api.ATAdInfo
import com.google.firebase.analytics.FirebaseAnalytics
import com.singular.sdk.Singular
import com.singular.sdk.SingularAdData
import config.RemoteConfig
import org.json.JSONObject

/**
 * Follows the same flow as PaidEventReporter for TopOn, but without the sampling check, so every call
 * reports.
 */
object TopOnRevenueTracker {

    private val prefs =
        BaseApplication.instance!!.getSharedPreferences("TaichiTroasCache", Context.MODE_PRIVATE)
    private val editor = prefs.edit()

    fun reportTopOnRevenue(
        placementName: String,       // 广告位名称，用于标记广告来源
        adType: AdUnit,
        adInfo: ATAdInfo             // 广告信息
    ) {
        var ad_platform="TopOn"
        var ad_currency="USD"
        var ad_revenue=adInfo.publisherRevenue
        var ad_mediation_platform="TopOn"
        val ad_revenue_scale = RemoteConfig.getInstance().getDouble("ad_revenue_scale")
        // Singular数据上报：记录此次广告收益
        val singularAd = SingularAdData(ad_platform, "USD",ad_revenue*ad_revenue_scale)
            .withAdPlacementName(placementName)
            .withAdType(adType.name)
        val singularResult = Singular.adRevenue(singularAd)

        run {
            val jsonObject = JSONObject()
            jsonObject.put("ad_platform", ad_platform)
            jsonObject.put("ad_currency",ad_currency)
            // Unscaled here: with publisherRevenue 0.004 and scale 1.5, this JSON carries 0.004,
            // while Singular's ad revenue and the impression entry carry 0.006.
            jsonObject.put("ad_revenue", ad_revenue)
            jsonObject.put("r", ad_revenue)
            jsonObject.put("pcc", "USD")
            jsonObject.put("is_revenue_event", true)
            jsonObject.put("ad_mediation_platform",ad_mediation_platform)
            AdRevenueHelper.sendPaidEvent(jsonObject)

            val adParams = LinkedHashMap<String, Any>()
            adParams[FirebaseAnalytics.Param.VALUE] = ad_revenue*ad_revenue_scale
            adParams[FirebaseAnalytics.Param.CURRENCY] = "USD"

            com.bumptech.glide.d.w("Ad_Impression_Revenue",adParams)

            // 累加当前广告收益
            val newTotalRevenue = (prefs.getFloat("TaichiTroasCache", 0f) + ad_revenue*ad_revenue_scale).toFloat()
            if (newTotalRevenue >= 0.01) {

                val adParams = LinkedHashMap<String, Any>()
                adParams[FirebaseAnalytics.Param.VALUE] = newTotalRevenue.toDouble()
                adParams[FirebaseAnalytics.Param.CURRENCY] = "USD"

                com.bumptech.glide.d.w("Total_Ads_Revenue_001",adParams)

                // 重置缓存收益
                editor.putFloat("TaichiTroasCache", 0f)
            } else {
                // 累计金额未达阈值，更新累计收益并缓存
                editor.putFloat("TaichiTroasCache", newTotalRevenue.toFloat())
            }
            // Commits synchronously on every call, since no sampling check gates this block.
            editor.commit()
        }

        // Logs the unscaled publisherRevenue with the result returned by Singular.adRevenue.
        Log.i(
            "",
            "onAdFailedToLoad-- setOnPaid--"+ adInfo.publisherRevenue + " " + singularResult + " " + singularResult
        )
    }
}
