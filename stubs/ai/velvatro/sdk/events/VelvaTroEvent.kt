// Stand-in for the VelvaTro campaign SDK's VelvaTroEvent, of which the app uses the callback type
// VelvaTroEventCallback: the outcome of a session request.
package ai.velvatro.sdk.events

import ai.velvatro.sdk.request.response.EventResponse

class VelvaTroEvent {
    interface VelvaTroEventCallback {
        fun onSuccess(response: EventResponse)

        fun onFailure(code: Int, msg: String)
    }
}
