package firebase

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/**
 * An implementation of [SettingsProvider] that reads values from `<meta-data>`
 * tags in the application's manifest file.
 */
class ManifestConfig(context: Context) : SettingsProvider {
    val metaData: Bundle

    init {
        val packageManager = context.packageManager
        val appMetadata =
            packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        // An app with no <meta-data> gets a null bundle; the empty bundle makes every getter
        // return null instead of throwing.
        metaData = appMetadata.metaData ?: Bundle.EMPTY
    }

    /** Whether sessions are enabled, or null if the manifest doesn't set it. */
    override val sessionsEnabled: Boolean?
        get() =
            if (metaData.containsKey("firebase_sessions_enabled")) {
                metaData.getBoolean("firebase_sessions_enabled")
            } else {
                null
            }

    /** The session restart timeout, given in seconds in the manifest, or null if not set. */
    override val restartTimeout: Duration?
        get() =
            if (metaData.containsKey("firebase_sessions_sessions_restart_timeout")) {
                // The manifest stores whole seconds, e.g. 1800 becomes a Duration of 30 minutes.
                metaData.getInt("firebase_sessions_sessions_restart_timeout").seconds
            } else {
                null
            }

    /** The sampling rate, or null if the manifest doesn't set it. */
    override val samplingRate: Double?
        get() =
            if (metaData.containsKey("firebase_sessions_sampling_rate")) {
                metaData.getDouble("firebase_sessions_sampling_rate")
            } else {
                null
            }

    override suspend fun initialize() {
        // Nothing to load; the values come from the manifest.
    }

}
