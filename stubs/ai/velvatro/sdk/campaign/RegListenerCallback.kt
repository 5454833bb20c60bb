// Stand-in for the VelvaTro campaign SDK's RegListenerCallback: the app's own sign-up handling
// for a campaign page (VelvaTro.regListenerCallback): told when the page asks the user to register.
package ai.velvatro.sdk.campaign

import android.content.Context

interface RegListenerCallback {
    fun onSuccess(context: Context)
}
