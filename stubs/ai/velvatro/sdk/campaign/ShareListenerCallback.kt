// Stand-in for the VelvaTro campaign SDK's ShareListenerCallback: the app's own share handling
// for a campaign page (VelvaTro.shareListenerCallback): told what the page asks to share.
package ai.velvatro.sdk.campaign

import ai.velvatro.sdk.campaign.properties.ListenerShareProperties
import android.content.Context

interface ShareListenerCallback {
    fun onSuccess(context: Context, properties: ListenerShareProperties)
}
