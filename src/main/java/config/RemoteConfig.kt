package config

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * The app's view of Firebase Remote Config. Values come from the last activated fetch, else from
 * the defaults in R.xml.remote_config_defaults that AppStartupTask sets.
 */
class RemoteConfig private constructor() {

    private val remote: FirebaseRemoteConfig
        get() = FirebaseRemoteConfig.getInstance()

    fun getLong(key: String): Long = remote.getLong(key)

    fun getBoolean(key: String): Boolean = remote.getBoolean(key)

    fun getDouble(key: String): Double = remote.getDouble(key)

    /** The ad JSON: "ad_mediation" ("topon" or "admob") and the mediation id of each ad unit. */
    fun getString(): String = remote.getString(AD_CONFIG)

    fun activate(key: String): Boolean = getBoolean(key)

    companion object {
        const val AD_CONFIG = "ad_config"

        private val instance = RemoteConfig()

        @JvmStatic
        fun getInstance(): RemoteConfig = instance

        @JvmStatic
        fun get(): RemoteConfig = instance
    }
}
