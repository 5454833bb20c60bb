/*
 * Holds one app's launch count, foreground time and running state as a list row; only isRunning
 * can change after creation.
 */
package pro.clean.greatful.cleaner.data.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class AppUsageInfo(
    val appName: String,
    val packageName: String,
    val launchCount: Int = 0,
    var isRunning: Boolean = false,
    val totalTimeInForeground: Long = 0,
    val dataType: Int = 0
) : MultiItemEntity {
    /**
     * The adapter picks the row layout from dataType, which defaults to 0.
     */
    override val itemType: Int
        get() = dataType
}
