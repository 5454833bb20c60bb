// Stand-in for the VelvaTro campaign SDK's PointListenerCallback: the listener of a campaign
// page's points events (VelvaTro.pointListenerCallback).
package ai.velvatro.sdk.campaign

import ai.velvatro.sdk.campaign.properties.ListenerPointProperties
import android.content.Context

interface PointListenerCallback {
    fun onSuccess(context: Context, properties: ListenerPointProperties)
}
