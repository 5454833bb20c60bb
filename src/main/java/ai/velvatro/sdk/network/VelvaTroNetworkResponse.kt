/*
 * Holds an HTTP status code and body text, with a request ID set separately.
 */
package ai.velvatro.sdk.network

class VelvaTroNetworkResponse(val responseCode: Int, val responseData: String) {
    var requestID: String = ""
        private set

    fun setRequestId(requestId: String) {
        requestID = requestId
    }
}
