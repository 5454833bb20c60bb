/*
 * Declares the two ad-manager operations: loading a native ad for a unit, and showing it through a
 * listener. Its companion holds static log and screen-launch helpers. log and logWithContext tag
 * each message with the owner's simple class name, or "Greatful" when the owner is null.
 */
package ads.manager

import adunit.AdUnit
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import app.ads.listener.NativeAdListener

/**
 * Base of the ad managers, and the app's log and screen-launch helpers in its companion.
 */
abstract class Logger2 {

    abstract fun loadNative(context: Context?, configMob: AdUnit)

    abstract fun showInterstitial(configMob: AdUnit, listener: NativeAdListener)

    companion object {
        private const val TAG = "Greatful"

        @JvmStatic
        fun log(owner: Any?, msg: String) {
            // An anonymous class has an empty simple name, which is used as the tag, since ?: only
            // replaces null.
            Log.i(owner?.javaClass?.simpleName ?: TAG, msg)
        }

        @JvmStatic
        fun logDebug(msg: String) {
            Log.d(TAG, msg)
        }

        @JvmStatic
        fun logDebug(context: Context, msg: String) {
            Log.d(context.javaClass.simpleName, msg)
        }

        @JvmStatic
        fun logInfo(msg: String) {
            Log.i(TAG, msg)
        }

        @JvmStatic
        fun logWithContext(owner: Any?, msg: String) {
            log(owner, msg)
        }

        /** Opens the screen cls on top of activity. */
        @JvmStatic
        fun startActivity(activity: Activity, cls: Class<*>) {
            // cls must be an activity declared in the manifest, or startActivity throws
            // ActivityNotFoundException.
            activity.startActivity(Intent(activity, cls))
        }
    }
}
