/*
 * Handles a share request posted as JSON from WebView script. Empty messages are dropped;
 * otherwise the fields are parsed into a ListenerShareProperties. If VelvaTro.Companion holds a
 * share callback, that callback receives the properties. Without one, the target scheme is opened
 * as a browsable VIEW intent, and a toast shows the no-install prompt if no app handles it.
 */
package ai.velvatro.sdk.campaign

import ai.velvatro.sdk.VelvaTro
import ai.velvatro.sdk.campaign.properties.ListenerShareProperties
import ai.velvatro.sdk.utils.VelvaTroLogger
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.webkit.JavascriptInterface
import android.widget.Toast
import org.json.JSONException
import org.json.JSONObject

class LinkShareListener(var context: Context) {
    @JavascriptInterface
    fun postMessage(message: String) {
        if (TextUtils.isEmpty(message)) return

        //Parse Json
        var _targetScheme : String? = ""
        var _sharingText : String? = ""
        // This default prompt is kept when the message lacks "no_install_prompt" or parsing fails
        // before that key.
        var _noInstallPrompt = "That social media platform is not installed."
        var _campaignId : String? = ""
        var _shareLink : String? = ""
        var _shareText : String? = ""
        try {
            val jsonObject = JSONObject(message)
            _targetScheme = jsonObject.getString("target_scheme")
            _sharingText = jsonObject.getString("sharing_text")
            if(jsonObject.has("no_install_prompt")) {
                _noInstallPrompt = jsonObject.getString("no_install_prompt")
            }
            _campaignId = jsonObject.getString("campaign_id")
            _shareLink = jsonObject.getString("share_link")
            _shareText = jsonObject.getString("share_text")
        } catch (e: JSONException) {
            VelvaTroLogger.w("Parsing scheme contents of social media is occurs exception." + e.message)
        }
        //Create ListenerShareProperties
        val listenerShareProperties = ListenerShareProperties()
            .setTargetScheme(_targetScheme)
            .setSharingText(_sharingText)
            .setNoInstallPrompt(_noInstallPrompt)
            .setCampaignId(_campaignId)
            .setShareLink(_shareLink)
            .setShareText(_shareText)
        //Invoke callback
        val pShareCallback = VelvaTro.Companion.shareListenerCallback
        // Parse failures do not stop this branch, so the intent may be built from an empty or
        // partly read target scheme.
        if(pShareCallback == null) {
            // Open social media apps
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(_targetScheme))
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                // With component and selector cleared, the intent is resolved only by its action,
                // category and URI, so the scheme alone picks the app.
                intent.component = null
                intent.selector = null
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                VelvaTroLogger.w("Social media is not installed yet." + e.message)
                Toast.makeText(context, _noInstallPrompt, Toast.LENGTH_SHORT).show()
            }
        }
        else pShareCallback.onSuccess(context, listenerShareProperties)
    }
}
