package ai.velvatro.sdk.request

import ai.velvatro.sdk.device.DeviceInfo
import ai.velvatro.sdk.helpers.AppPrefHelper
import ai.velvatro.sdk.request.event.EventRequestData
import ai.velvatro.sdk.utils.VelvaTroLogger
import android.content.Context
import org.json.JSONException
import org.json.JSONObject

/**
 * Server request json body consists of the following:
 *
 *      projectID: Coming from provided application id
 *      requestID: Id of this request.
 *      timestamp: Time at which the request data is built.
 *      msgSignature: Signature built from the app secret.
 *      event: Event for which the ServerRequestSession is constructed.
 *      userData: Json body describing the user data
 *
 * */
abstract class ServerRequestSession(
    context: Context,
    event: String,
    isAutoInit: Boolean
) : ServerRequest(context, ServerRequestPath.GET_EVENT) {
    val context: Context
    val initiatedByClient: Boolean
    private val event: String

    final override val requestData: EventRequestData

    init {
        this.context = context
        this.event = event
        // A session started automatically counts as not initiated by the client.
        this.initiatedByClient = !isAutoInit
        this.requestData = EventRequestData()
    }

    override fun handleFailure(statusCode: Int, msg: String) {}

    override fun handleSuccess(response: ServerResponse) {}

    override fun handleErrors(context: Context) {}

    public override fun setPost(post: JSONObject) {
        try {
            requestData.putProjectID(AppPrefHelper.PROJECT_ID)
            requestData.putRequestID()
            requestData.putTimestamp()
            requestData.putMsgSignature(AppPrefHelper.KEY_APPSECRET)

            requestData.putEvent(event)
            val userData = JSONObject()
            // With no DeviceInfo instance the user data stays an empty object and is still
            // attached.
            DeviceInfo.instance?.getRequestUserDataParams(userData)
            requestData.putUserData(userData)
        } catch (e: JSONException) {
            VelvaTroLogger.w("Initialize request data raise exception on session " + e.message)
        }
        // The post argument is ignored; the body sent is always requestData, even if a
        // JSONException stopped filling it partway.
        super.setPost(requestData)
    }
}
