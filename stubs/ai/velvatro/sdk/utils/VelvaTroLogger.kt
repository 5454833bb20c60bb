// Stand-in for the VelvaTro campaign SDK's VelvaTroLogger: the SDK's log lines, to logcat under the
// tag "VelvaTro".
package ai.velvatro.sdk.utils

import android.util.Log

object VelvaTroLogger {
    private const val TAG = "VelvaTro"

    fun v(message: String) {
        Log.v(TAG, message)
    }

    fun w(message: String) {
        Log.w(TAG, message)
    }

    fun e(message: String) {
        Log.e(TAG, message)
    }
}
