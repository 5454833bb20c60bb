/*
 * Chooses a reminder message for a numeric index and reports every index it lands on to a polling
 * callback. Indices 1 to 10 each map to a fixed title, a localized body and two tag strings, and
 * any other index gives null. Index 1 and index 7 keep their own message only when a check passes,
 * and index 5 never keeps it. These three recurse to the next index with a shared Ref.IntRef and a
 * wrapped callback. Each target they fall through to returns a message directly, so the recursion
 * goes only one level deep.
 */
package notification

import android.content.Context
import android.os.SystemClock
import android.util.Log
import app.rentavio.alias.StorageUtils
import app.prefs.SpUtilsProvider
import kotlin.jvm.internal.Ref
import notify.NotifyMsg
import pro.clean.greatful.cleaner.R

class NotificationFactory {

    companion object {
        @JvmField
        val instance = NotificationFactory()
    }

    /**
     * Java monitors are re-entrant, so a recursive call on the same object takes the lock again
     * without blocking.
     */
    @Synchronized
    fun buildNotification(context: Context, index: Int, polling: Function1<Int, Unit>): NotifyMsg? {
        val intRef = Ref.IntRef()
        intRef.element = index
        // The callback runs before any check, even for an index that returns null. When an index
        // falls through, the callback runs again with the next index, for example 5 and then 6.
        polling.invoke(index)

        return when (index) {
            1 -> {
                val elapsed = SystemClock.elapsedRealtime()
                val saved = SpUtilsProvider.getSpUtils().getLong("last_time", SystemClock.elapsedRealtime())
                // Whole days between two elapsedRealtime readings, by integer division: readings
                // 200,000,000 ms apart give 2 days and pass the check below. A gap of 1.9 days
                // rounds down to 1 and falls through to index 2.
                val days = (elapsed - saved) / (1000L * 60 * 60 * 24)
                if (days > 1L) {
                    NotifyMsg(
                        "Old Files Risk Detection",
                        context.getString(R.string.old_files_not_cleaned_body, days),
                        "normal",
                        "greatful_junk_clean"
                    )
                } else {
                    Log.i("", "NotifyMsgFactory----sss $days")
                    // The incremented counter is shared with the forwarding callback
                    instance.buildNotification(context, ++intRef.element, RefReportingAction(polling, intRef))
                }
            }
            2 -> NotifyMsg(
                "Battery Management",
                context.getString(R.string.battery_management_body),
                "normal",
                "greatful_battery_info"
            )
            3 -> NotifyMsg(
                "Clear Cache Files",
                context.getString(R.string.clear_cache_files_body),
                "normal",
                "greatful_junk_clean"
            )
            4 -> NotifyMsg(
                "Delete Similar Photos",
                context.getString(R.string.delete_similar_photos_body),
                "normal",
                "greatful_similar_file"
            )
            // Index 5 always moves on to Risk Detection at index 6.
            5 -> buildNotification(context, ++intRef.element, RefForwardingAction(polling, intRef))
            6 -> NotifyMsg(
                "Risk Detection",
                context.getString(R.string.risk_detection_body),
                "normal",
                "greatful_anti_virus"
            )
            7 -> {
                val total = StorageUtils.totalStorageBytes()
                val free = StorageUtils.availableStorageBytes()
                // The used share of storage as a truncated percent: a total of 64e9 with 20e9 free
                // gives 68.75, so 68, which is above 60. A total of 0 gives NaN, which toInt turns
                // into 0, so the case falls through to 8.
                val usedPercent = ((total.toDouble() - free.toDouble()) / total.toDouble() * 100.0).toInt()
                if (usedPercent > 60) {
                    NotifyMsg(
                        "Storage Usage",
                        context.getString(R.string.storage_usage_body, StorageUtils.totalStorageBytes().let { t ->
                            val f = StorageUtils.availableStorageBytes()
                            ((t.toDouble() - f.toDouble()) / t.toDouble() * 100.0).toInt()
                        }.toString()),
                        "normal",
                        "greatful_junk_clean"
                    )
                } else {
                    // The caller's polling callback hears 8, as with the other fallbacks, so the
                    // next reminder moves on to 9.
                    instance.buildNotification(context, ++intRef.element, RefReportingAction(polling, intRef))
                }
            }
            8 -> NotifyMsg(
                "WIFI Health Check",
                context.getString(R.string.wifi_health_check_body),
                "normal",
                "greatful_wifi_scan"
            )
            9 -> NotifyMsg(
                "Network Speed Test",
                context.getString(R.string.network_speed_test_body),
                "normal",
                "greatful_network_speed"
            )
            10 -> NotifyMsg(
                "Speaker Cleanup",
                context.getString(R.string.speaker_cleanup_body),
                "normal",
                "greatful_speaker"
            )
            else -> null
        }
    }
}
