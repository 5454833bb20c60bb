package v4

import android.util.Log

/**
 * Shared logger; messages go to logcat as warnings under one tag.
 */
class Logger(@JvmField val tag: String) {

    fun log(message: String, throwable: Throwable?) {
        Log.w(tag, message, throwable)
    }

    companion object {
        @JvmField
        val instance = Logger("FirebaseCrashlytics")
    }
}
