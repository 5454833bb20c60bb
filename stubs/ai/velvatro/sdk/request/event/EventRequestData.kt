// Stand-in for the VelvaTro campaign SDK's EventRequestData: the JSON body of a session event
// request. msgSignature is the hex HMAC-SHA256, keyed with the app secret, of the project id,
// request id and timestamp put before it.
package ai.velvatro.sdk.request.event

import org.json.JSONObject
import java.util.UUID
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

class EventRequestData : JSONObject() {

    fun putProjectID(projectId: String) {
        put("projectID", projectId)
    }

    fun putRequestID() {
        put("requestID", UUID.randomUUID().toString())
    }

    fun putTimestamp() {
        put("timestamp", System.currentTimeMillis())
    }

    fun putMsgSignature(appSecret: String) {
        val message = optString("projectID") + optString("requestID") + optString("timestamp")
        val mac = Mac.getInstance("HmacSHA256")
        // An empty secret is not a valid key, so it signs with a single zero byte instead.
        val key = if (appSecret.isEmpty()) ByteArray(1) else appSecret.toByteArray(Charsets.UTF_8)
        mac.init(SecretKeySpec(key, "HmacSHA256"))
        val signature = mac.doFinal(message.toByteArray(Charsets.UTF_8))
        put("msgSignature", signature.joinToString("") { "%02x".format(it.toInt() and 0xff) })
    }

    fun putEvent(event: String) {
        put("event", event)
    }

    fun putUserData(userData: JSONObject) {
        put("userData", userData)
    }
}
