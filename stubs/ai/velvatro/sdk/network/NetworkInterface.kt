// Stand-in for the VelvaTro campaign SDK's NetworkInterface: how the SDK sends its requests.
package ai.velvatro.sdk.network

import org.json.JSONObject

abstract class NetworkInterface {
    abstract fun doGet(url: String)

    /** Posts payload as JSON to url and returns the status and body of the answer. */
    abstract fun doPost(url: String, payload: JSONObject): VelvaTroNetworkResponse
}
