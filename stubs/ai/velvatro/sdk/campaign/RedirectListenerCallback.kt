// Stand-in for the VelvaTro campaign SDK's RedirectListenerCallback: the app's own redirect
// handling for a campaign page (VelvaTro.redirectListenerCallback): told where the page asks to go.
package ai.velvatro.sdk.campaign

import ai.velvatro.sdk.campaign.properties.ListenerRedirectProperties
import android.content.Context

interface RedirectListenerCallback {
    fun onSuccess(context: Context, properties: ListenerRedirectProperties)
}
