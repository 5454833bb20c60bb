/*
 * Handles login requests posted by web content through a JavaScript bridge. If a login activity
 * class is set and no login callback is registered, it starts that activity. Otherwise it calls
 * the registered callback, if there is one.
 */
package ai.velvatro.sdk.campaign

import ai.velvatro.sdk.VelvaTro
import ai.velvatro.sdk.utils.VelvaTroLogger
import android.content.Context
import android.content.Intent
import android.webkit.JavascriptInterface

class LinkLoginListener(
    var context: Context
) {

    @JavascriptInterface
    fun postMessage(message: String) {
        val loginListenerCallback = VelvaTro.loginListenerCallback
        if (VelvaTro.loginActivity != null && loginListenerCallback == null) {
            // A failed launch is only logged. The callback is null on this path, so nothing
            // further runs.
            try {
                val loginIntent = Intent(context, VelvaTro.loginActivity?.java).apply {
                    if (context is CampaignWebviewActivity) {

                    }
                }
                context.startActivity(loginIntent)
            } catch (e: Exception) {
                VelvaTroLogger.w("An exception occurred when invoking the login activity reference." + e.message)
            }
        }

        loginListenerCallback?.onSuccess(context)
    }
}
