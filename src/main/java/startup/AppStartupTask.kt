/*
 * Runs the app's one-time third-party setup in a fixed order: ad SDK and Mobile Ads
 * initialization, Singular attribution, Firebase Remote Config, messaging and Crashlytics. A
 * channel JSON stored in preferences sets the sanitized channel handed to AdRevenueHelper. The
 * same JSON decides whether Singular is configured with deep-link callbacks, so it must be read
 * before Singular.init. Remote Config gets its settings first, then a real-time update listener,
 * then defaults parsed from an XML resource, and then a fetch. None of the returned tasks are
 * awaited.
 */
package startup

import android.content.Intent
import android.util.Log
import app.prefs.MapTypeToken
import app.prefs.SpUtilsProvider
import app.revenue.AdRevenueHelper
import callbacks.CallbackAction
import com.anythink.core.api.ATSDK
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.singular.sdk.Singular
import com.singular.sdk.SingularConfig
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import pro.optimization.ful.xjerry.R
import java.io.IOException
import java.util.HashMap

class AppStartupTask(private val app: BaseApplication) {

    fun start() {

        ATSDK.setLocalStrategyAssetPath(app, "localStrategy")
        ATSDK.init(
            app,
            "YOUR_TOPON_APP_ID",
            "YOUR_TOPON_APP_KEY"
        )
        // Initialization runs asynchronously, and the logger receives each adapter's status when
        // it finishes.
        MobileAds.initialize(app, AdapterStatusLogger())

        Log.i("SingularData--2", "SingularData--initSingular")
        var hasAttribution = false
        SpUtilsProvider.getSpUtils()
        val json = SpUtilsProvider.getSpUtils().prefs.getString("clean_channel", null)
        // A missing preference skips Gson and leaves the map null. Text that Gson cannot parse
        // makes it throw out of start(), so the setup after this point does not run.
        val map = if (json == null) null else {
            val type = MapTypeToken().type
            Gson().fromJson<Map<String, Any>>(json, type)
        }
        // Only a non-empty map counts: no preference, the JSON literal null or an empty object {}
        // all leave hasAttribution false.
        hasAttribution = map?.isNotEmpty() ?: false
        if (hasAttribution) {
            // Absent or null keys fall back to organic. Gson reads JSON numbers in an untyped map
            // as Double, so a campaign_name of 7 arrives as 7.0.
            val network = map!!["network"] ?: "organic"
            val campaign = map["campaign_name"] ?: "organic"
            AdRevenueHelper.setSanitizedChannel(network.toString(), campaign.toString())
        }

        val config =
            SingularConfig("YOUR_SINGULAR_API_KEY", "YOUR_SINGULAR_SECRET")

        if (!hasAttribution) {
            Log.i("SingularData--2", "SingularData--isData")
            // With no stored channel, Singular waits up to 2,592,000 s (30 days) for a deferred
            // deep link and receives the two callbacks. With a stored channel, the plain config is
            // used.
            config.withDDLTimeoutInSec(2592000L)
                .withSingularDeviceAttribution(CallbackAction(23))
                .withSingularLink(Intent(), CallbackAction(24))
        }
        Singular.init(app, config)

        val remoteConfig = FirebaseRemoteConfig.getInstance()

        val settingsAction = RemoteConfigSettingsAction.instance
        val settingsBuilder = FirebaseRemoteConfigSettings.Builder()
        settingsBuilder.setFetchTimeoutInSeconds(60L)
        // The action overwrites the 60 s timeout and the default interval with 3 s and 300 s.
        settingsAction.invoke(settingsBuilder)
        remoteConfig.setConfigSettingsAsync(settingsBuilder.build())

        // A config pushed in real time is activated at once.
        remoteConfig.addOnConfigUpdateListener(object : ConfigUpdateListener {
            override fun onUpdate(configUpdate: ConfigUpdate) {
                remoteConfig.activate()
            }

            override fun onError(error: FirebaseRemoteConfigException) {
                Log.w("FirebaseRemoteConfig", "Config update listener error", error)
            }
        })

        // Load in-app defaults from the remote_config_defaults XML resource
        val defaultsRes = R.xml.remote_config_defaults
        val context = app
        val defaults = HashMap<String, Any>()
        try {
            val resources = context.resources
            // Without resources, defaults stays empty but is still passed to setDefaultsAsync.
            if (resources == null) {
                Log.e(
                    "FirebaseRemoteConfig",
                    "Could not find the resources of the current context while trying to set defaults from an XML."
                )
            } else {
                val parser = resources.getXml(defaultsRes)
                try {
                    var eventType = parser.eventType
                    var tag: String? = null
                    var key: String? = null
                    var value: String? = null

                    // A small state machine: tag holds the element whose text is being read, key
                    // and value collect one entry, and the end of an entry commits them. For
                    // <entry><key>a</key><value>1</value></entry> this stores a mapped to the
                    // String 1. A later entry with the same key overwrites it.
                    while (eventType != XmlPullParser.END_DOCUMENT) {
                        if (eventType == XmlPullParser.START_TAG) {
                            tag = parser.name
                        } else if (eventType == XmlPullParser.END_TAG) {
                            if (parser.name == "entry") {
                                // An entry that lacks a key or a value is logged and skipped
                                // rather than stored.
                                if (key != null && value != null) {
                                    defaults[key] = value
                                } else {
                                    Log.w("FirebaseRemoteConfig", "An entry in the defaults XML has an invalid key and/or value tag.")
                                }

                                key = null
                                value = null
                            }

                            // Clearing tag at every end tag keeps text between elements from being
                            // read as a key or value.
                            tag = null
                        } else if (eventType == XmlPullParser.TEXT && tag != null) {
                            if ("key" == tag) {
                                key = parser.text
                            } else if ("value" == tag) {
                                value = parser.text
                            } else {
                                Log.w("FirebaseRemoteConfig", "Encountered an unexpected tag while parsing the defaults XML.")
                            }
                        }
                        eventType = parser.next()
                    }
                } finally {
                    // The parser is closed even when parsing throws. The catches below then log
                    // the error, and defaults keeps the pairs committed before it.
                    parser.close()
                }
            }
        } catch (e: XmlPullParserException) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
        } catch (e: IOException) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
        }

        // The defaults apply in the background; until then getters return the static defaults.
        remoteConfig.setDefaultsAsync(defaults)

        // Fetches the remote values (no more often than the minimum interval) and activates them.
        remoteConfig.fetchAndActivate().addOnCompleteListener { task ->
            Log.i("FirebaseRemoteConfig", "fetchAndActivate successful=${task.isSuccessful}")
        }

        // The FCM registration token goes to Singular.
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener(androidx.work.impl.model.a(0) as OnCompleteListener<String>)

        FirebaseMessaging.getInstance().subscribeToTopic("noti_greatful")
            .addOnCompleteListener(androidx.work.impl.model.a(1) as OnCompleteListener<Void>)

        // Crash reports are collected; the choice is persisted and overrides the manifest flag.
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
    }
}
