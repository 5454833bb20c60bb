/*
 * Packs several interfaces into one class, and kind decides what the shared methods return:
 * construct picks a collection type and findValueByNumber picks an enum family. convert and
 * buildConfig ignore kind, and buildConfig delegates to buildSessionConfig. The event-log methods
 * do nothing and getName returns null. getInstallationId awaits two tasks one after the other and
 * returns both results even if either fails.
 */
package telemetry

import android.util.Log
import app.gateway.AdRequestType
import app.gateway.ConnectionType
import app.gateway.DeveloperConsentType
import app.gateway.DiagnosticTagType
import app.gateway.GatewayEnumType
import app.gateway.Platform
import com.google.protobuf.Internal
import flags.FlagSet
import g6.s0_2
import g6.t_2
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.tasks.await
import limits.AdManager
import org.json.JSONObject
import pool.ObjectPool
import settings.ConfigBuilder
import settings.ConfigSnapshot
import java.util.ArrayDeque
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.ConcurrentSkipListMap

class ProtoFactory(@JvmField var kind: Int) : EventLogStore, ConfigBuilder, m6.p_2<Any>,
    Internal.EnumLiteMap<Internal.EnumLite>, Internal.ListAdapter.Converter<Int, DiagnosticTagType> {

    // The second argument is not used.
    constructor(kind: Int, marker: Int) : this(
        when (kind) {
            // Kinds not in this list become 3, e.g. (9, x) gives kind 3, so construct returns
            // m6.o_2 and findValueByNumber uses ConnectionType. Kinds 9–12, 16, 20, 22 and 24 are
            // reachable only through the primary constructor.
            4, 5, 6, 7, 8, 14, 15, 17, 18, 19, 21, 23, 26, 28, 29 -> kind
            else -> 3
        }
    )

    constructor() : this(0)

    companion object {
        @JvmField
        var instance: ProtoFactory? = null

        @JvmStatic
        fun buildSessionConfig(pool: ObjectPool): ConfigSnapshot {

            val settings = AdManager(8)
            val flags = FlagSet(true, false, false)
            // Expires one hour from now.
            val expiresAt = System.currentTimeMillis() + 3600000

            // Each call builds a new snapshot, and the expiry is taken at call time: a call at t
            // ms yields t + 3,600,000.
            return ConfigSnapshot(
                expiresAt,
                settings,
                flags,
                10.0, 1.2, 60
            )
        }

        @JvmStatic
        fun getSessionGenerator(): s0_2 {
            // Casts the lookup result, so a value of any other type throws ClassCastException.
            return com.bumptech.glide.d.l().b(s0_2::class.java) as s0_2
        }
    }

    override fun buildConfig(pool: ObjectPool, flag: JSONObject?): ConfigSnapshot = buildSessionConfig(pool)

    override fun getName(): String? {
        return null
    }

    override fun onEvent(ts: Long, value: String?) {
    }

    override fun reset() {
    }

    /**
     * Never returns null: 0 and 1 map to named constants, and any other value, such as 2 or -1,
     * maps to UNRECOGNIZED.
     */
    override fun convert(value: Int) = if(value == 0) DiagnosticTagType.DIAGNOSTIC_TAG_TYPE_UNSPECIFIED else if(value == 1) DiagnosticTagType.DIAGNOSTIC_TAG_TYPE_CUSTOM else DiagnosticTagType.UNRECOGNIZED
    /**
     * Each call returns a new empty collection. TreeSet and TreeMap use natural ordering, so the
     * elements put into them must be mutually Comparable.
     */
    override fun construct(): Any {
        return when(kind) {
            9 -> TreeSet<Any?>()
            10 -> ArrayDeque<Any?>()
            11 -> ConcurrentSkipListMap<Any?, Any?>()
            12 -> TreeMap<Any?, Any?>()
            else -> m6.o_2<Any?, Any?>(true)
        }
    }

    /**
     * The hand-written branches return null for unlisted numbers, e.g. kind 16 with 3 gives null.
     * Kinds 20 and 24 defer to each enum's forNumber.
     */
    override fun findValueByNumber(i: Int): Internal.EnumLite? {
        return when (kind) {
            16 -> {
                return if (i == 0) AdRequestType.AD_REQUEST_TYPE_UNSPECIFIED
                else if (i == 1) AdRequestType.AD_REQUEST_TYPE_FULLSCREEN
                else if (i == 2) AdRequestType.AD_REQUEST_TYPE_BANNER
                else null
            }
            20 -> Platform.forNumber(i)

            22 -> return if (i == 0) DeveloperConsentType.DEVELOPER_CONSENT_TYPE_UNSPECIFIED
            else if (i == 1) DeveloperConsentType.DEVELOPER_CONSENT_TYPE_CUSTOM
            else if (i == 2) DeveloperConsentType.DEVELOPER_CONSENT_TYPE_NON_BEHAVIORAL
            else if (i == 3) DeveloperConsentType.DEVELOPER_CONSENT_TYPE_PIPL_CONSENT
            else if (i == 4) DeveloperConsentType.DEVELOPER_CONSENT_TYPE_PRIVACY_CONSENT
            else if (i == 5) DeveloperConsentType.DEVELOPER_CONSENT_TYPE_GDPR_CONSENT
            else if (i == 6) DeveloperConsentType.DEVELOPER_CONSENT_TYPE_USER_OVER_AGE_LIMIT
            else null
            24 -> GatewayEnumType.forNumber(i)
            else -> {
                // Reached for every other kind, including 0 from the no-arg constructor and 3 from
                // the collapsing constructor.
                return if (i == 0) {
                    return ConnectionType.CONNECTION_TYPE_UNSPECIFIED
                } else if (i == 1) {
                    return ConnectionType.CONNECTION_TYPE_WIFI
                } else if (i == 2) {
                    return ConnectionType.CONNECTION_TYPE_CELLULAR
                } else null
            }
        }
    }



    /**
     * Retrieves the installation id and auth token for the current Firebase installation.
     */

    suspend fun getInstallationId(installations: s5.e): t_2 {
        // Starts empty and stays empty if the fetch fails; the id fetch still runs afterwards.
        var token: String = ""
        try {
            token = (installations as s5.d).d().await().a_4
        } catch (ex: CancellationException) {
            // Rethrown before the generic catch so the coroutine cancels instead of logging and
            // carrying on.
            throw ex
        } catch (ex: Exception) {
            Log.w("InstallationId", "Error getting authentication token.", ex)
        }
        var id: String = ""
        try {
            id = (installations as s5.d).c().await()
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Exception) {
            Log.w("InstallationId", "Error getting Firebase installation id .", ex)
        }

        return t_2(id, token)
    }
}
