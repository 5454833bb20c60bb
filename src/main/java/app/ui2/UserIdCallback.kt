/*
 * Logs the result of a VelvaTro event request: on success the SDK's current user id, on failure a
 * text with the code and message passed to t5_2.D.
 */
package app.ui2

import ai.velvatro.sdk.VelvaTro
import ai.velvatro.sdk.events.VelvaTroEvent
import ai.velvatro.sdk.request.response.EventResponse
import android.util.Log
import com.google.protobuf.t5_2

class UserIdCallback : VelvaTroEvent.VelvaTroEventCallback {



    override fun onSuccess(response: EventResponse) {
        Log.i("App", "user id: " + VelvaTro.getUserId())
    }

    override fun onFailure(code: Int, msg: String) {
        t5_2.D(StringBuilder("user id: fail ").append(code).append("  "), msg, "App")
    }
}
