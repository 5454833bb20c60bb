// Stand-in for the VelvaTro campaign SDK's LoginListenerCallback: the app's own sign-in handling
// for a campaign page (VelvaTro.loginListenerCallback): told when the page asks the user to sign in.
package ai.velvatro.sdk.campaign

import android.content.Context

interface LoginListenerCallback {
    fun onSuccess(context: Context)
}
