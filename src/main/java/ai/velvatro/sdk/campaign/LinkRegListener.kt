/*
 * Handles a registration message posted from WebView script and ignores its content. The
 * configured register activity is started only when no registration callback is set; otherwise the
 * callback is invoked.
 */
package ai.velvatro.sdk.campaign

import ai.velvatro.sdk.VelvaTro
import ai.velvatro.sdk.utils.VelvaTroLogger
import android.content.Context
import android.content.Intent
import android.webkit.JavascriptInterface

class LinkRegListener(var context: Context) {
    @JavascriptInterface
    fun postMessage(message : String){
        // The callback is read once, so the check below and the final call see the same value.
        val pRegCallback = VelvaTro.Companion.regListenerCallback
        //Open the register activity when a register activity is set and no callback is registered
        if(VelvaTro.Companion.regActivity != null && pRegCallback == null) {
            try {
                val intent = Intent(context, VelvaTro.Companion.regActivity?.java)
                if(context is CampaignWebviewActivity) (context as CampaignWebviewActivity).startActivity(intent)
                else context.startActivity(intent)
            } catch (e: Exception) {
                VelvaTroLogger.w("An exception occurred when invoking the register activity reference." +
                        e.message)
            }
        }
        //Invoke callback
        pRegCallback?.onSuccess(context)
    }
}
