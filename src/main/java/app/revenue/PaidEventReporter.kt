/*
 * Reports the revenue of each AdMob paid event. Every event goes to Singular unscaled. Only when a
 * random draw falls below remote config ad_upload_threshold is the value, times ad_revenue_scale,
 * sent three more ways: as a Singular custom revenue payload, to com.bumptech.glide.d.u as
 * Ad_Impression_Revenue, and into a running Float total in SharedPreferences. TopOnRevenueTracker
 * uses the same file and key, so both add to one total, which is sent as Total_Ads_Revenue_001 and
 * reset once it reaches 0.01.
 */
package app.revenue

import adunit.AdUnit
import android.content.Context
import android.os.Bundle
import startup.BaseApplication
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.firebase.analytics.FirebaseAnalytics
import com.singular.sdk.Singular
import com.singular.sdk.SingularAdData
import config.RemoteConfig
import org.json.JSONObject

class PaidEventReporter(val placementName: String, val adType: AdUnit) :OnPaidEventListener{

    // 用于缓存和管理TROAS数据的实例
    private val prefs = BaseApplication.instance!!.getSharedPreferences("TaichiTroasCache", Context.MODE_PRIVATE)
    /**
     * Writes queue here and persist only at the commit that ends each sampled event.
     */
    private val editor = prefs.edit()

    override fun onPaidEvent(adValue: AdValue) {
        // Singular：上报AdMob的广告价值
        val singularAd = SingularAdData(
            "AdMob",
            adValue.currencyCode,            adValue.valueMicros / 1000000.0
        )
                .withAdPlacementName(placementName)
                .withAdType(adType.name)
        // Uses adValue's own currency and the unscaled value; for example, valueMicros 2500 gives
        // 0.0025.
        Singular.adRevenue(singularAd)

        // 按远程配置的概率决定是否上报
        if (Math.random() < RemoteConfig.getInstance().getDouble("ad_upload_threshold")) {
            // Math.random() is in [0, 1), so a threshold of 0 skips this block every time and a
            // threshold of 1 or more runs it for every event.
            val ad_revenue_scale = RemoteConfig.getInstance().getDouble("ad_revenue_scale")
            val jsonObject = JSONObject()
            jsonObject.put("ad_platform", "AdMob")
            jsonObject.put("ad_currency", "USD")
            // For example, valueMicros 50000 at scale 2.0 gives 0.05 * 2.0 = 0.1 for both
            // ad_revenue and r.
            jsonObject.put("ad_revenue", adValue.valueMicros / 1000000.0 * ad_revenue_scale)
            jsonObject.put("r", adValue.valueMicros / 1000000.0 * ad_revenue_scale)
            jsonObject.put("pcc", "USD")
            jsonObject.put("is_revenue_event", true)
            jsonObject.put("ad_mediation_platform", "AdMob")
            AdRevenueHelper.sendPaidEvent(jsonObject)

            // 上报本次广告价值
            val adBundle = Bundle()
            val adTraceParams = JSONObject()
            val revenue = adValue.valueMicros / 1000000.0 * ad_revenue_scale
            // 准备服务器事件所需的基础信息
            val currency = "USD"
            // 构建Bundle
            adBundle.putDouble(FirebaseAnalytics.Param.VALUE, revenue)
            adBundle.putString(FirebaseAnalytics.Param.CURRENCY, currency)
            // 添加精度类型
            val precisionTypeName = when (adValue.precisionType) {
                AdValue.PrecisionType.UNKNOWN -> "UNKNOWN"
                AdValue.PrecisionType.ESTIMATED -> "ESTIMATED"
                AdValue.PrecisionType.PUBLISHER_PROVIDED -> "PUBLISHER_PROVIDED"
                AdValue.PrecisionType.PRECISE -> "PRECISE"
                else -> "Invalid"
            }
            adBundle.putString("precisionType", precisionTypeName) // 使用自定义键
            // 记录服务器事件
            adTraceParams.put(FirebaseAnalytics.Param.VALUE, revenue)
            adTraceParams.put(FirebaseAnalytics.Param.CURRENCY, "USD")
            // The Bundle also carries precisionType; the JSON holds only value and currency.
            com.bumptech.glide.d.u("Ad_Impression_Revenue", adBundle, adTraceParams)

            // 累加当前广告收益
            val currentAdRevenue = adValue.valueMicros / 1000000.0 * ad_revenue_scale
            // A stored 0.006 plus 0.005 gives about 0.011 after narrowing to Float precision.
            val newTotalRevenue = (prefs.getFloat("TaichiTroasCache", 0f) + currentAdRevenue).toFloat().toDouble()

            // At 0.01 or more, the whole total is sent and the store reset to 0; below that, the
            // new sum is kept for later events.
            if (newTotalRevenue >= 0.01) {
                val jsonObject2 = JSONObject()
                val bundle = Bundle()
                bundle.putDouble(FirebaseAnalytics.Param.VALUE,newTotalRevenue)
                jsonObject2.put("value", newTotalRevenue)

                bundle.putString(FirebaseAnalytics.Param.CURRENCY, "USD")
                jsonObject2.put("currency", "USD")

                com.bumptech.glide.d.u("Total_Ads_Revenue_001", bundle, jsonObject2)

                // 重置缓存收益
                editor.putFloat("TaichiTroasCache", 0f)
            } else {
                // 累计金额未达阈值，更新累计收益并缓存
                editor.putFloat("TaichiTroasCache", newTotalRevenue.toFloat())
            }
            editor.commit()
        }

    }
}
