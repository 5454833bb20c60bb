/*
 * Receives a JSON message posted from web page script through a WebView JavaScript interface. It
 * copies the campaign fields into a ListenerPointProperties and passes that object, with the
 * context, to the point listener callback on VelvaTro.Companion; nothing happens when no callback
 * is set.
 */
package ai.velvatro.sdk.campaign

import ai.velvatro.sdk.VelvaTro
import ai.velvatro.sdk.campaign.properties.ListenerPointProperties
import ai.velvatro.sdk.utils.VelvaTroLogger
import android.content.Context
import android.webkit.JavascriptInterface
import org.json.JSONException
import org.json.JSONObject

class LinkPointsListener(var context: Context) {
    @JavascriptInterface
    fun postMessage(message: String) {
        //Parse Json
        var _campaignTitle = ""
        var _campaignLang = ""
        var _campaignUrl = ""
        var _user = ""
        var _position = 0
        // Keys are read in order, and getString and getInt throw on a missing key, so the callback
        // still fires with the values read before a failure; for example, a message without "user"
        // yields an empty user and position 0.
        try {
            val jsonObject = JSONObject(message)
            _campaignTitle = jsonObject.getString("campaign_title")
            _campaignLang = jsonObject.getString("campaign_lang")
            _campaignUrl = jsonObject.getString("campaign_url")
            _user = jsonObject.getString("user")
            _position = jsonObject.getInt("position")
        } catch (e: JSONException) {
            VelvaTroLogger.w("Parsing point listener content is occurs exception." + e.message)
        }
        //Create ListenerPointProperties
        val listenerPointProperties = ListenerPointProperties()
            .setCampaignTitle(_campaignTitle)
            .setCampaignLang(_campaignLang)
            .setCampaignUrl(_campaignUrl)
            .setUser(_user)
            .setPosition(_position)
        //Invoke callback
        VelvaTro.Companion.pointListenerCallback?.onSuccess(context, listenerPointProperties)
    }
}
