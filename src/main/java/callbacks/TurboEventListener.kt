package callbacks

import ai.velvatro.sdk.campaign.EventListenerCallback
import ai.velvatro.sdk.campaign.properties.ListenerEventProperties
import android.content.Context
import android.util.Log

/** Told of the events a campaign page opened from a push posts to the app. */
class TurboEventListener : EventListenerCallback {
    override fun onSuccess(context: Context, properties: ListenerEventProperties) {
        Log.i("MainActivity", "campaign event $properties")
    }
}
