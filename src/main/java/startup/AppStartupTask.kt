package startup

import android.content.Intent
import android.util.Log
import app.compat.FirebaseAppHolder
import app.prefs.MapTypeToken
import app.prefs.SpUtilsProvider
import app.revenue.AdRevenueHelper
import binding.SplashBinding
import callbacks.CallbackAction
import callbacks.TaskRunnable
import com.anythink.core.api.ATSDK
import com.applovin.impl.gv
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import com.singular.sdk.Singular
import com.singular.sdk.SingularConfig
import configinternal.ConfigFetchHandler
import configinternal.ConfigSettings
import configinternal.ConfigUpdateListener
import configtasks.SettingsCallable
import crashlytics.CrashlyticsComponent
import executors.InlineExecutor
import json.JsonHelper
import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParserException
import pro.optimization.ful.xjerry.R
import remoteconfig.ConfigSettingsBuilder
import remoteconfig.FetchResultContinuation
import remoteconfig.RemoteConfig
import typeinfo.TypeToken
import java.io.IOException
import java.util.HashMap

class AppStartupTask(private val app: BaseApplication) {

    fun start() {

        // The asset path is set before init so it is in place when init runs.
        ATSDK.setLocalStrategyAssetPath(app, "localStrategy")
        ATSDK.init(
            app,
            "YOUR_TOPON_APP_ID",
            "YOUR_TOPON_APP_KEY"
        )
        MobileAds.initialize(app, AdapterStatusLogger())

        Log.i("SingularData--2", "SingularData--initSingular")
        var hasAttribution = false
        SpUtilsProvider.getSpUtils()
        val json = SpUtilsProvider.getSpUtils().prefs.getString("clean_channel", null)
        val map = if (json == null) null else {
            val type = MapTypeToken().type
            JsonHelper().fromJson(json, TypeToken<Map<String, Any>>(type)) as Map<String, Any>?
        }
        // Attribution counts as present only when clean_channel holds a non-empty JSON map; a
        // missing key or an empty map leaves it false.
        hasAttribution = map?.isNotEmpty() ?: false
        if (hasAttribution) {
            // A missing network or campaign_name falls back to "organic".
            val network = map!!["network"] ?: "organic"
            val campaign = map["campaign_name"] ?: "organic"
            AdRevenueHelper.setSanitizedChannel(network.toString(), campaign.toString())
        }

        val config =
            SingularConfig("YOUR_SINGULAR_API_KEY", "YOUR_SINGULAR_SECRET")

        // Deferred deep link and device attribution callbacks are requested only when no stored
        // channel exists. 2592000 seconds is 30 days.
        if (!hasAttribution) {
            Log.i("SingularData--2", "SingularData--isData")
            config.withDDLTimeoutInSec(2592000L)
                .withSingularDeviceAttribution(CallbackAction(23))
                .withSingularLink(Intent(), CallbackAction(24))
        }
        Singular.init(app, config)

        val remoteConfig = RemoteConfig.getInstance()

        val settingsAction = RemoteConfigSettingsAction.instance
        val settingsBuilder = ConfigSettingsBuilder()
        settingsBuilder.fetchTimeoutInSeconds = 60L
        settingsBuilder.minimumFetchIntervalInSeconds = ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS
        // The action overwrites the 60 s timeout and the default interval, so 3 s and 300 s are
        // what reach SplashBinding.
        settingsAction.invoke(settingsBuilder)
        val settings = SplashBinding(0)
        settings.fetchTimeoutInSeconds = settingsBuilder.fetchTimeoutInSeconds
        settings.minimumFetchIntervalInSeconds = settingsBuilder.minimumFetchIntervalInSeconds

        val settingsCallable = SettingsCallable(remoteConfig, settings, 2)
        // The returned task is not awaited; the settings apply later on remoteConfig's executor.
        Tasks.call(remoteConfig.executor, settingsCallable)

        val updateListener = ConfigUpdateListener(remoteConfig, 1)
        val listenerRegistry = remoteConfig.listenerRegistry
        // The listener set is changed and update runs under the registry lock, so both see the
        // same set.
        synchronized(listenerRegistry) {
            (listenerRegistry.listeners as MutableSet<Any>).add(updateListener)
            listenerRegistry.update()
        }

        // Load in-app defaults from the remote_config_defaults XML resource
        val defaultsRes = R.xml.remote_config_defaults
        val context = remoteConfig.context
        val defaults = HashMap<String, String>()
        try {
            val resources = context.resources
            if (resources == null) {
                Log.e(
                    "FirebaseRemoteConfig",
                    "Could not find the resources of the current context while trying to set defaults from an XML."
                )
            } else {
                val parser = resources.getXml(defaultsRes)
                var eventType = parser.eventType
                var tag: String? = null
                var key: String? = null
                var value: String? = null

                // XmlPullParser event codes: 1 is END_DOCUMENT, 2 START_TAG, 3 END_TAG, 4 TEXT.
                while (eventType != 1) {
                    if (eventType == 2) {
                        tag = parser.name
                    } else if (eventType == 3) {
                        if (parser.name == "entry") {
                            // An entry is kept only when both a key and a value were read. They
                            // reset afterwards so neither carries into the next entry.
                            if (key != null && value != null) {
                                defaults[key] = value
                            } else {
                                Log.w("FirebaseRemoteConfig", "An entry in the defaults XML has an invalid key and/or value tag.")
                            }

                            key = null
                            value = null
                        }

                        // Clearing tag on every end tag makes text between elements, such as
                        // whitespace, ignored.
                        tag = null
                    } else if (eventType == 4 && tag != null) {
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
            }
        } catch (e: XmlPullParserException) {
            // A parse error keeps the entries read so far in defaults.
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
        } catch (e: IOException) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
        }

        try {
            val builder = ConfigSettings.newBuilder()
            builder.defaults = JSONObject(defaults)
            val container = builder.build()
            // A JSONException here skips the cache write and is only logged.
            remoteConfig.defaultConfigsCache.put(container).onSuccessTask(InlineExecutor.INSTANCE, CallbackAction(16))
        } catch (e: JSONException) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e)
            Tasks.forResult<Void>(null)
        }

        val fetchHandler = remoteConfig.fetchHandler
        val metadataClient = fetchHandler.metadataClient
        val defaultInterval = ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS
        // The interval stored by the metadata client takes precedence over the library default;
        // settingsBuilder's 300 s is not used here.
        val minimumInterval = metadataClient.preferences.getLong("minimum_fetch_interval_in_seconds", defaultInterval)
        val headers = HashMap(fetchHandler.customHeaders)
        headers["X-Firebase-RC-Fetch-Type"] = "BASE/1"
        val cachedTask = fetchHandler.fetchedConfigsCache.get()
        val fetchContinuation = gv(fetchHandler, minimumInterval, headers)
        // The fetch continues from the cached configs on the fetch handler's executor.
        // FetchResultContinuation runs only after that fetch succeeds.
        val fetchTask = cachedTask.continueWithTask(fetchHandler.executor, fetchContinuation)
            .onSuccessTask(InlineExecutor.INSTANCE, CallbackAction(17))

        fetchTask.onSuccessTask(remoteConfig.executor, FetchResultContinuation(remoteConfig))
            .addOnCompleteListener(androidx.privacysandbox.ads.adservices.java.internal.a(remoteConfig, app, 2))

        // getInstance is called while holding the FirebaseMessaging class lock.
        val firebaseMessaging = synchronized(FirebaseMessaging::class.java) {
            FirebaseMessaging.getInstance(FirebaseAppHolder.getInstance())
        }
        val tokenSource = TaskCompletionSource<String>()
        // TaskRunnable runs on the messaging executor; its result arrives through tokenSource's
        // completion listener.
        firebaseMessaging.f.execute(TaskRunnable(firebaseMessaging, tokenSource, 6))
        tokenSource.task.addOnCompleteListener(androidx.work.impl.model.a(0))

        val topicMessaging = synchronized(FirebaseMessaging::class.java) {
            FirebaseMessaging.getInstance(FirebaseAppHolder.getInstance())
        }
        topicMessaging.h.onSuccessTask(androidx.core.view.inputmethod.a("noti_greatful", 17))
            .addOnCompleteListener(androidx.work.impl.model.a(1))

        val crashlyticsComponent =
            FirebaseAppHolder.getInstance().get(CrashlyticsComponent::class.java) as CrashlyticsComponent?
                ?: throw NullPointerException("FirebaseCrashlytics component is not present.")
        val crashlyticsCore = crashlyticsComponent.core
        // With enabled true, the manifest flag is overridden, collection is on, and true is
        // persisted.
        val enabled: Boolean? = true
        val crashlyticsSettings = crashlyticsCore.settings
        synchronized(crashlyticsSettings) {
            if (enabled != null) {
                crashlyticsSettings.setInManifest = false
            }

            val collectionEnabled = if (enabled != null) {
                enabled
            } else {
                val firebaseApp = crashlyticsSettings.firebaseApp
                firebaseApp.checkNotDeleted()
                crashlyticsSettings.readCollectionEnabled(firebaseApp.applicationContext)
            }
            crashlyticsSettings.collectionEnabled = collectionEnabled
            val editor = crashlyticsSettings.preferences.edit()
            if (enabled != null) {
                editor.putBoolean("firebase_crashlytics_collection_enabled", true)
            } else {
                editor.remove("firebase_crashlytics_collection_enabled")
            }
            editor.apply()

            // When collection is on, the task is completed only once. If it is turned off after
            // being configured, a fresh pending task replaces it, so waiters block again.
            synchronized(crashlyticsSettings.taskLock) {
                if (crashlyticsSettings.isCollectionEnabled()) {
                    if (!crashlyticsSettings.taskConfigured) {
                        crashlyticsSettings.collectionEnabledTask.trySetResult(null)
                        crashlyticsSettings.taskConfigured = true
                    }
                } else if (crashlyticsSettings.taskConfigured) {
                    crashlyticsSettings.collectionEnabledTask = TaskCompletionSource<Void>()
                    crashlyticsSettings.taskConfigured = false
                }
            }
        }

    }
}
