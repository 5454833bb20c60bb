// Stand-in for the VelvaTro campaign SDK's VelvaTro facade: sign-in/attribution sessions and
// campaign pages served by VelvaTro. Nothing is sent here: no session is made (the session
// callback hears of the failure), no user id exists, and a campaign build opens no page.
package ai.velvatro.sdk

import ai.velvatro.sdk.campaign.EventListenerCallback
import ai.velvatro.sdk.events.VelvaTroEvent
import android.content.Context
import kotlin.reflect.KClass

class VelvaTro private constructor() {

    /**
     * A campaign page for a URL, configured by its with* calls. build() hands the login activity
     * and the event callback to VelvaTro, where the page's bridges look for them; the stand-in
     * opens no page.
     */
    class Campaign private constructor(context: Context, url: String) {
        private var loginActivityRef: KClass<*>? = null
        private var eventCallback: EventListenerCallback? = null

        fun withLoginActivityRef(activity: KClass<*>): Campaign {
            loginActivityRef = activity
            return this
        }

        fun withEventListenerCallback(callback: EventListenerCallback): Campaign {
            eventCallback = callback
            return this
        }

        fun build() {
            loginActivity = loginActivityRef
            eventListenerCallback = eventCallback
        }

        companion object {
            fun loadUrl(context: Context, url: String): Campaign = Campaign(context, url)
        }
    }

    companion object {
        private const val ERROR_NO_SESSION = -1

        private var sessionCallback: VelvaTroEvent.VelvaTroEventCallback? = null

        /** Activity a campaign page opens when the user must sign in. */
        var loginActivity: KClass<*>? = null

        /** Told of the events a campaign page posts. */
        var eventListenerCallback: EventListenerCallback? = null

        /** Set once a campaign page has posted an event to the app. */
        var toggleClickAppEventListenerCallback = false

        /** Set by the app for the campaign page's bridges; this stand-in opens no page. */
        var regActivity: KClass<*>? = null
        var loginListenerCallback: ai.velvatro.sdk.campaign.LoginListenerCallback? = null
        var regListenerCallback: ai.velvatro.sdk.campaign.RegListenerCallback? = null
        var shareListenerCallback: ai.velvatro.sdk.campaign.ShareListenerCallback? = null
        var pointListenerCallback: ai.velvatro.sdk.campaign.PointListenerCallback? = null
        var redirectListenerCallback: ai.velvatro.sdk.campaign.RedirectListenerCallback? = null

        fun enableLogger() {
        }

        fun autoInstance(
            context: Context,
            workspaceId: String,
            appKey: String,
            appSecret: String,
            udid: String,
            callback: VelvaTroEvent.VelvaTroEventCallback
        ) {
            sessionCallback = callback
        }

        fun setDelayedSessionInitialization(delayed: Boolean) {
        }

        fun startSessionInitialization(context: Context) {
            sessionCallback?.onFailure(ERROR_NO_SESSION, "No session: the VelvaTro service is not reached.")
        }

        fun getUserId(): String? = null
    }
}
