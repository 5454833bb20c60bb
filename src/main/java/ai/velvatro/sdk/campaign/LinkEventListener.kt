/*
 * Receives messages posted by web content in a WebView through a JavaScript bridge and passes them
 * on to the SDK's event listener callback. Each message is JSON text. Its four string fields are
 * copied into a ListenerEventProperties object before the callback runs.
 */
package ai.velvatro.sdk.campaign

import ai.velvatro.sdk.VelvaTro
import ai.velvatro.sdk.campaign.properties.ListenerEventProperties
import ai.velvatro.sdk.utils.VelvaTroLogger
import android.content.Context
import android.webkit.JavascriptInterface
import org.json.JSONException
import org.json.JSONObject

class LinkEventListener(
    var context: Context
) {

    @JavascriptInterface
    fun postMessage(message: String) {
        var arguments = ""
        var scheme = ""
        var campaignUrl = ""
        var additionalParam = ""

        // If parsing fails partway, fields read before the failure keep their values and the rest
        // stay empty strings, and the callback still fires.
        try {
            val json = JSONObject(message)

            arguments = json.getString("arguments")
            scheme = json.getString("scheme")
            campaignUrl = json.getString("campaignUrl")
            additionalParam = json.getString("additionalParam")
        } catch (e: JSONException) {
            VelvaTroLogger.w("Parsing event listener content is occurs exception." + e.message)
        }

        VelvaTro.toggleClickAppEventListenerCallback = true
        val eventProperties = ListenerEventProperties()
            .setArguments(arguments)
            .setScheme(scheme)
            .setCampaignUrl(campaignUrl)
            .setAdditionalParam(additionalParam)

        VelvaTro.eventListenerCallback?.onSuccess(context, eventProperties)
    }
}
