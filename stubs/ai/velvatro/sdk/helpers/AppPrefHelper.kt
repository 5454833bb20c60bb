// Stand-in for the VelvaTro campaign SDK's AppPrefHelper: the project keys of the session and the
// network settings of its requests. The stand-in facade starts no session, so the keys stay empty.
package ai.velvatro.sdk.helpers

object AppPrefHelper {
    var PROJECT_ID: String = ""
    var KEY_APPKEY: String = ""
    var KEY_APPSECRET: String = ""

    /** Milliseconds. */
    const val CONNECT_TIMEOUT = 10_000
    const val READ_TIMEOUT = 10_000

    /** Retries after the first attempt, and the pause before each, in milliseconds. */
    const val MAX_RETRIES = 3
    const val RETRIES_INTERVAL = 1_000L
}
