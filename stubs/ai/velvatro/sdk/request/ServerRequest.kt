// Stand-in for the VelvaTro campaign SDK's ServerRequest: a request to one server path, with the
// JSON body it posts and the handlers of its outcome.
package ai.velvatro.sdk.request

import android.content.Context
import org.json.JSONObject

abstract class ServerRequest(context: Context, val requestPath: ServerRequestPath) {
    abstract val requestData: JSONObject

    /** The body to post, once setPost has been called. */
    var postData: JSONObject? = null
        private set

    abstract fun handleFailure(statusCode: Int, msg: String)

    abstract fun handleSuccess(response: ServerResponse)

    abstract fun handleErrors(context: Context)

    protected open fun setPost(post: JSONObject) {
        this.postData = post
    }
}
