/*
 * Groups small helpers: a content-media URI check, AdError construction, dp-to-pixel conversion,
 * preparation of file locations, argument checks, and event reporting. Every reporting method logs
 * to Firebase Analytics only when FirebaseAnalyticsHolder returns an instance, but always sends
 * the event to Singular. k builds on t to add a one-time "first_" event, tracked in SpUtils
 * preferences.
 */
package com.bumptech.glide

import analytics.firebase.FirebaseAnalyticsHolder
import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import app.prefs.SpUtils
import app.prefs.SpUtilsProvider
import com.google.android.gms.ads.AdError
import com.singular.sdk.Singular
import java.io.File
import org.json.JSONObject

object d {
    const val a_4: Int = 0
    var b: Application? = null

    @JvmStatic
    fun r(uri: Uri?): Boolean {
        // True only for a non-null Uri whose scheme is "content" and whose authority is "media".
        return (uri != null
                && "content" == uri.getScheme() && "media" == uri.getAuthority())
    }

    fun g(error: Int, message: String): AdError {
        return AdError(error, message, "com.google.ads.mediation.inmobi")
    }

    fun f(context: Context, dp: Float): Int {
        // Scales the dp value, adds 0.5, then truncates. For example, 10 dp at density
        // 2.75 is 10 × 2.75 + 0.5 = 28.0, giving 28. Without resources it returns 0.
        val res: Resources = context.resources ?: return 0

        val px: Float = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp,
            res.displayMetrics
        )

        return (px + 0.5f).toInt()
    }

    fun b(path: String, fileName: String): File {
        // If path names a plain file, that file is deleted so a directory can be made there. The
        // method returns a File for fileName inside it but does not create that file.
        val fl = File(path)
        if (fl.isFile) {
            fl.delete()
        }
        if (!fl.exists()) {
            fl.mkdirs()
        }
        val file = File(fl, fileName)
        return file
    }

    fun a(path: String, fileName: String): File {
        val fl = File(path)
        if (fl.isFile) {
            fl.delete()
        }
        if (!fl.exists()) {
            fl.mkdirs()
        }
        // Same as b, but the name gets a ".temp" suffix, so "video" becomes "video.temp".
        val file = File(fl, "$fileName.temp")
        return file
    }

    fun k(event: String) {
        // The first call for an event name sends "first_" plus the name and stores a true flag
        // under the name, and every call then sends the plain event. A first call therefore
        // reports two events.
        if (!SpUtilsProvider.getSpUtils().getBoolean(event)) {
            t("first_$event")
            SpUtils.putBoolean2(SpUtilsProvider.getSpUtils(), event, true)
        }
        t(event)
    }

    @JvmStatic
    fun t(event: String) {
        val firebaseAnalytics = FirebaseAnalyticsHolder.getAnalytics()
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(event, Bundle())
        }
        // Singular.event runs while the log message is being built, so removing this line would
        // also stop the Singular report.
        Log.i("", "firebaseAnalytics---" + event + " " + Singular.event(event))
    }


    fun u(event: String, bundle: Bundle, att: JSONObject) {
        val firebaseAnalytics = FirebaseAnalyticsHolder.getAnalytics()
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(event, bundle)

        }
        Singular.eventJSON(event, att)
        Log.i("", "firebaseAnalytics---report:$event")


    }

    fun v(event: String, key: String, value: String) {
        val firebaseAnalytics = FirebaseAnalyticsHolder.getAnalytics()
        if (firebaseAnalytics != null) {
            val params = Bundle()
            params.putString(key, value)
            firebaseAnalytics.logEvent(event, params)
        }
        val json = JSONObject()
        json.put(key, value)
        Singular.eventJSON(event, json)
        Log.i("", "firebaseAnalytics---$event")
    }

    fun w(event: String, map: Map<String, Any>) {
        val firebaseAnalytics = FirebaseAnalyticsHolder.getAnalytics()
        val json = JSONObject()
        val bundle = Bundle()
        for (entry in map.entries) {
            val key = entry.key
            val value = entry.value
            // Firebase gets every value as a string through toString, while the Singular JSON
            // keeps the original values.
            bundle.putString(key, value.toString())
            json.put(key, value)
        }
        if (firebaseAnalytics != null) {

            firebaseAnalytics.logEvent(event, bundle)
        }
        Singular.eventJSON(event, json)
        Log.i("", "firebaseAnalytics---map :$event  $json    $bundle")

    }

    fun d(message: String, expgresion: Boolean) {
        // Throws IllegalArgumentException with the given message when the condition is false.
        if (!expgresion) {
            throw IllegalArgumentException(message)
        }
    }

    fun e(expression: Any?) {
        if (expression == null) {
            throw NullPointerException("Argument must not be null")
        }
    }


}
