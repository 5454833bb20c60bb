/*
 * Totals each app's foreground time in whole seconds from daily usage buckets over the last
 * startTimeMillis milliseconds. It posts the apps with a nonzero total to
 * viewModel.permissionEvent, sorted with SortComparator(8). A package can appear in several daily
 * buckets, so entries are merged by package name, and the same skip rules as RecentAppsLoader
 * apply.
 */
package app.usage

import android.app.usage.UsageStats
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.pm.PackageManager
import com.bumptech.glide.g_2
import pro.clean.greatful.cleaner.data.bean.AppUsageInfo
import pro.clean.greatful.cleaner.ui.battery.AppDetailsViewModel
import similarimage.SortComparator

class UsageStatsLoader(
    val item: Context,
    val startTimeMillis: Long,
    val viewModel: AppDetailsViewModel
) {
    fun load() {
        val existingApp = mutableListOf<AppUsageInfo>()
        val usageStatsManager =
            item.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
        // The query can return null, which leaves the list empty.
        val stats: MutableList<UsageStats>? = usageStatsManager.queryUsageStats(
            UsageStatsManager.INTERVAL_DAILY,
            System.currentTimeMillis() - startTimeMillis,  //开始时间
            System.currentTimeMillis()) //结束时间
        //循环统计数据
        val packageManager: PackageManager = item.packageManager
        if (stats != null) {
            for (usageStats in stats){
                // group by packageName
                var sumUsageStats = 0L
                var identifier = usageStats.packageName
                if ((!g_2.r(item, usageStats.packageName)) && "pro.clean.greatful.cleaner" != identifier){
                    var appName = identifier
                    try {
                        val app = packageManager.getApplicationInfo(identifier, 0)
                        appName = app.loadLabel(packageManager).toString()
                    } catch (e: PackageManager.NameNotFoundException){
                        appName = identifier
                    }

                    // Merging adds this bucket's seconds to the stored total and swaps in a copy:
                    // buckets of 40 s and 25 s give 65 s.
                    val exited = existingApp.find { rec -> rec.packageName == identifier}
                    if (exited != null){
                        sumUsageStats = exited.totalTimeInForeground
                        // Each bucket is truncated to seconds on its own, so two buckets of 1_500
                        // ms add up to 2 s, not 3 s.
                        sumUsageStats += (usageStats.totalTimeInForeground / 1000)
                        existingApp.remove(exited)
                        existingApp.add(exited.copy(totalTimeInForeground = sumUsageStats))
                    }else{
                        sumUsageStats = (usageStats.totalTimeInForeground / 1000)
                        // New entries are always given isRunning = true and dataType = 1, with no
                        // check on the process.
                        val appUsageInfo = AppUsageInfo(appName, identifier, isRunning = true,
                            totalTimeInForeground = sumUsageStats, dataType = 1
                        )
                        existingApp.add(appUsageInfo)
                    }
                }
            }
        }
        //只保留使用时长大于 0 的条目
        val usedApps = existingApp.filter { it.totalTimeInForeground > 0L }
        // Totals under 1 s became 0 and were filtered out; an empty list is still posted.
        if (usedApps.isNotEmpty()) {
            viewModel.permissionEvent.postValue(usedApps.sortedWith(SortComparator(8)))
        } else {
            viewModel.permissionEvent.postValue(usedApps)
        }

    }
}
