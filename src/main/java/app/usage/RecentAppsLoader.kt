/*
 * Builds a list of recently opened apps from the system's usage events and posts it to
 * viewModel.permissionEvent. Only ACTIVITY_RESUMED events count, and packages for which g_2.r
 * returns true are skipped, as is the hard-coded package. Each remaining package keeps one entry
 * whose launchCount grows with every resume. The list is sorted with SortComparator(7) before
 * posting.
 */
package app.usage

import android.app.ActivityManager
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.pm.PackageManager
import com.bumptech.glide.g_2
import pro.clean.greatful.cleaner.data.bean.AppUsageInfo
import pro.clean.greatful.cleaner.ui.battery.AppDetailsViewModel
import similarimage.SortComparator

class RecentAppsLoader(
    val item: Context,
    val startTimeMillis: Long,
    val viewModel: AppDetailsViewModel
) {

    fun load() {
        val existingApp = mutableListOf<AppUsageInfo>()
        val usageStatsManager = item.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
        val packageManager: PackageManager = item.packageManager
        val activityManager = item.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val endTime = System.currentTimeMillis()
        // startTimeMillis is a span back from now: 86_400_000 covers the last 24 hours.
        val startTime = endTime - startTimeMillis
        val usageEvents = usageStatsManager.queryEvents(startTime, endTime)
        // One Event object is reused; getNextEvent overwrites its fields on each pass.
        val currentEvent: UsageEvents.Event = UsageEvents.Event()
        var isInForeground = true
        var lastEventTs = 0L // 最后调出这个app的时间

        while (usageEvents.hasNextEvent()) {
            usageEvents.getNextEvent(currentEvent)
            if (currentEvent.eventType == UsageEvents.Event.ACTIVITY_RESUMED) {
                val packName = currentEvent.packageName
                if ((!g_2.r(item, currentEvent.packageName)) && "pro.clean.greatful.cleaner" != currentEvent.packageName) {
                    var useTime = 0L
                    var appName = packName
                    try {
                        val app = packageManager.getApplicationInfo(packName, 0)
                        // Falls back to the package name when no installed app matches, so
                        // uninstalled packages still show.
                        appName = app.loadLabel(packageManager).toString()
                    } catch (e: PackageManager.NameNotFoundException) {
                        appName = packName
                    }
                    //如果列表中已经有app,那么更新一下数据
                    val appUsageInfo = existingApp.firstOrNull { it.packageName == packName }
                    // A package already listed is removed and re-added as a copy with launchCount
                    // raised by one, so three resumes of one package leave a single entry with
                    // launchCount 3. The re-add moves it to the end of the list, which the final
                    // sort reorders.
                    if (appUsageInfo != null) {
                        //删除旧的条目项
                        existingApp.remove(appUsageInfo)

                        val eventType = currentEvent.eventType
                        if (eventType == UsageEvents.Event.ACTIVITY_RESUMED) {
                            if (lastEventTs == 0L) {
                                lastEventTs = currentEvent.timeStamp
                            }
                            isInForeground = false
                        } else if (eventType == UsageEvents.Event.ACTIVITY_STOPPED) {
                            if (lastEventTs != 0L) {
                                useTime = currentEvent.timeStamp - lastEventTs
                            } else if ((currentEvent.eventType == 2) && isInForeground) {
                                useTime = currentEvent.timeStamp - startTime
                                isInForeground = false
                            }
                        }

                        existingApp.add(
                            appUsageInfo.copy(
                                launchCount = appUsageInfo.launchCount + 1,
                                totalTimeInForeground = useTime
                            )
                        )
                    } else {
                        // First sighting: launchCount 1, foreground time 0, and isRunning taken
                        // once from g_2.q.
                        val isRunning = g_2.q(item, packName)
                        existingApp.add(AppUsageInfo(appName, packName, 1, isRunning, 0L))
                    }
                }
            }
        }

        // An empty list is posted too, so the observer always gets a value.
        if (existingApp.isNotEmpty()) {
            viewModel.permissionEvent.postValue(existingApp.sortedWith(SortComparator(7)))
        } else {
            viewModel.permissionEvent.postValue(existingApp)
        }
    }
}
