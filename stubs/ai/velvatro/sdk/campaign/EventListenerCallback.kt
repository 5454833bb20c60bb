// Stand-in for the VelvaTro campaign SDK's event listener callback (VelvaTro.Campaign
// withEventListenerCallback): told of an event a campaign page posts to the app.
package ai.velvatro.sdk.campaign

import ai.velvatro.sdk.campaign.properties.ListenerEventProperties
import android.content.Context

interface EventListenerCallback {
    fun onSuccess(context: Context, properties: ListenerEventProperties)
}
