package storage

import android.app.usage.StorageStats
import android.util.Log

/**
 * Logs the storage stats queried for each package and keeps the sum of their cache bytes.
 */
object StorageStatsHelper {
    var totalCacheBytes = 0L

    fun logStats(stats: StorageStats?) {
        if (stats == null) return
        Log.i("StorageStatsHelper", "app ${stats.appBytes}, data ${stats.dataBytes}, cache ${stats.cacheBytes}")
    }

    fun recordStats(stats: StorageStats?) {
        totalCacheBytes += stats?.cacheBytes ?: 0L
    }
}
