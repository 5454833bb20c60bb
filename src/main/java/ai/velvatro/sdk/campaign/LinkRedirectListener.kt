/*
 * Turns a JSON redirect message posted from WebView script into a ListenerRedirectProperties,
 * including optional reward info with key/value pairs. It hands that object to the redirect
 * listener callback on VelvaTro.Companion if one is set. Parse errors are logged rather than
 * thrown, so the callback still fires with partly filled data.
 */
package ai.velvatro.sdk.campaign

import ai.velvatro.sdk.VelvaTro
import ai.velvatro.sdk.campaign.properties.ListenerRedirectProperties
import ai.velvatro.sdk.campaign.properties.RewardInfoProperties
import ai.velvatro.sdk.deeplink.LinkDataProperties
import ai.velvatro.sdk.utils.VelvaTroLogger
import android.content.Context
import android.webkit.JavascriptInterface
import org.json.JSONException
import org.json.JSONObject

class LinkRedirectListener(var context: Context) {
    @JavascriptInterface
    fun postMessage(message: String) {
        //Parse Json
        var _campaignId = ""
        var _campaignTitle = ""
        var _campaignLang = ""
        var _campaignUrl = ""
        var _user = ""
        // _type starts at 1 and stays 1 when parsing stops before "type" is read.
        var _type = 1
        var _appUrl = ""
        var _rewardInfo :  RewardInfoProperties? = null
        try {
            val jsonObject = JSONObject(message)
            _campaignId = jsonObject.getString("campaign_id")
            _campaignTitle = jsonObject.getString("campaign_title")
            _campaignLang = jsonObject.getString("campaign_lang")
            _campaignUrl = jsonObject.getString("campaign_url")
            _user = jsonObject.getString("user")
            _type = jsonObject.getInt("type")
            _appUrl = jsonObject.getString("app_url")
            //Reward info of campaign
            _rewardInfo = RewardInfoProperties()
            if(jsonObject.has("reward_info")) {
                val rewardObject = jsonObject.getJSONObject("reward_info")
                // kv_data is read only when a title is present, and there it is required: a
                // missing kv_data throws after the title has been set, leaving reward info with a
                // title and no key/value list.
                if(rewardObject.has("title")) {
                    val title = rewardObject.getString("title")
                    _rewardInfo.setTitle(title)
                    val dataArray = rewardObject.getJSONArray("kv_data")
                    val kvData = ArrayList<LinkDataProperties>()
                    // Each entry must have both "key" and "value". One bad entry ends the loop,
                    // and the pairs collected so far are dropped because setKvData is never
                    // reached.
                    for(i in 0 until dataArray.length()) {
                        val jObject = dataArray.getJSONObject(i)
                        val linkDataProperties = LinkDataProperties()
                            .setKey(jObject.getString("key"))
                            .setValue(jObject.getString("value"))
                        kvData.add(linkDataProperties)
                    }
                    _rewardInfo.setKvData(kvData)
                }
            }
        } catch (e: JSONException) {
            VelvaTroLogger.w("Parsing link redirect listener content is occurs exception." + e.message)
        }
        //Create ListenerRedirectProperties
        val listenerRedirectProperties = ListenerRedirectProperties()
            .setCampaignId(_campaignId)
            .setCampaignTitle(_campaignTitle)
            .setCampaignLang(_campaignLang)
            .setCampaignUrl(_campaignUrl)
            .setUser(_user)
            .setType(_type)
            .setAppUrl(_appUrl)
            .setRewardInfo(_rewardInfo)
        //Invoke callback
        VelvaTro.Companion.redirectListenerCallback?.onSuccess(context, listenerRedirectProperties)
    }
}
