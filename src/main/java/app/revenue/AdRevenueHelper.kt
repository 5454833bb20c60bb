/*
 * Normalizes a channel string before handing it to ATSDK.setChannel, and sends a JSON revenue
 * payload to Singular as a custom revenue event, logging Singular's result.
 */
package app.revenue

import android.util.Log
import com.anythink.core.api.ATSDK
import com.singular.sdk.Singular
import org.json.JSONObject

object AdRevenueHelper {
    // 提取渠道名称，把非法字符替换为下划线后设置为TopOn渠道
    fun setSanitizedChannel(channel: String, rawString: String) {
        var raw = rawString

        if (channel.contains("google")) {
            // For google channels, "12 - My Net (1-2-3)" becomes "My Net"; a string of any other
            // shape stays unchanged.
            val pattern = "^\\d+\\s*-\\s*(.*?)\\s*\\(\\d+-\\d+-\\d+\\)$".toRegex()
            val matchResult = pattern.matchEntire(raw)
            if (matchResult != null) {
                raw = matchResult.groups[1]?.value ?: raw
            }
        }

        // For example, "My Net!" becomes "My_Net": illegal characters turn into underscores, runs
        // collapse, and edge underscores drop.
        var cleaned = raw.replace("[^A-Za-z0-9_]".toRegex(), "_").replace("_{2,}".toRegex(), "_").removePrefix("_").removeSuffix("_")
        if (cleaned.isEmpty()) cleaned = "unknown"
        ATSDK.setChannel(cleaned)
    }

    /**
     * 通过Singular上报自定义广告收入事件 __REAL_AD_NETWORK_REVENUE__
     */
    fun sendPaidEvent(json: JSONObject) {
        var singularState = Singular.customRevenue(
            "__REAL_AD_NETWORK_REVENUE__",
            json
        )
        Log.i("", "sendPaidEvent----$singularState")
    }
}
