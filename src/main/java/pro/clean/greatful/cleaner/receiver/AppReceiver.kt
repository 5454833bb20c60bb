/*
 * Turns system broadcasts into notifications: package installs, removals and updates, Wi-Fi
 * connections, low battery, charger plug-in and unplug, and the minute time tick. For most
 * broadcasts onReceive fills a NotifyMsg with fixed text, a type and a click action, then hands it
 * to sendNotify with a fixed id from 3001 to 3006. Charger plug-in and the time tick go to
 * sendCustomNotify instead. That method throttles its notifications through three stored
 * preference values: a 24-hour window start, the time of the last send and a count for the window.
 * sendNotify sets the helper's static id and then publishes the message.
 */
package pro.clean.greatful.cleaner.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.util.Log
import splash.TopOnSplashCache
import callback.OnSuccessCallBack
import app.clean.helpers.MessageNotificationHelper
import notify.NotifyMsg
import app.prefs.SpUtils
import app.prefs.SpUtilsProvider
import notification.NotificationFactory

class AppReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        val action = intent?.action
        Log.i("AppInstallReceiver", "AppReceiver----ss  $action")
        // A null action, which includes a null intent, makes the method return without doing
        // anything.
        if (action != null) {
            val data = intent?.data
            // Package broadcasts carry a package: URI, so its scheme-specific part is the package
            // name. For the other actions data is normally null, and packageName stays null.
            val packageName = data?.schemeSpecificPart
            val msgInfo = NotifyMsg()
            when (action) {
                //应用安装广播
                Intent.ACTION_PACKAGE_ADDED -> {
                    // During an app update the system also sends removed and added broadcasts with
                    // EXTRA_REPLACING set. Returning here leaves updates to the
                    // ACTION_PACKAGE_REPLACED branch alone.
                    if (intent?.getBooleanExtra(Intent.EXTRA_REPLACING, false) == true) return
                    msgInfo.title = "New App Installed"
                    msgInfo.body = "Check if there are any risks!"
                    msgInfo.type = "normal"
                    msgInfo.clickAction = "greatful_anti_virus"
                    msgInfo.packageName = packageName
                    sendNotify(context, 3001, msgInfo)
                }
                //应用卸载广播
                Intent.ACTION_PACKAGE_REMOVED -> {
                    // This uses the same update filter as installs, so an update is never reported
                    // as an uninstall.
                    if (intent?.getBooleanExtra(Intent.EXTRA_REPLACING, false) == true) return
                    Log.i("AppInstallReceiver", "AppReceiver----应用已卸载: $packageName")
                    msgInfo.title = "App Uninstalled"
                    msgInfo.body =
                        "When you uninstall an app, junk files will remain. Click Quick Cleanup!"
                    msgInfo.type = "normal"
                    msgInfo.packageName = packageName
                    msgInfo.clickAction = "greatful_app_details"
                    sendNotify(context, 3002, msgInfo)
                }

                //应用更新广播
                Intent.ACTION_PACKAGE_REPLACED -> {
                    // No clickAction is set here, so the map built in sendNotify has no
                    // click_action key for this notification.
                    msgInfo.title = "Some App Updated"
                    msgInfo.body = "Click to open quickly!"
                    msgInfo.type = "package"
                    msgInfo.packageName = packageName
                    sendNotify(context, 3003, msgInfo)
                    Log.i("AppInstallReceiver", "AppReceiver----应用已更新: $packageName")
                }

                //WIFI状态变化广播，不做处理
                WifiManager.WIFI_STATE_CHANGED_ACTION -> {
                }
                ConnectivityManager.CONNECTIVITY_ACTION -> {
                    val connectivityManager =
                        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val networkInfo = connectivityManager.activeNetworkInfo
                    // activeNetworkInfo is null when no network is active. In that case, or when
                    // the connection is not Wi-Fi, no notification is sent.
                    if (networkInfo != null && networkInfo.isConnected) {
                        if (networkInfo.type == ConnectivityManager.TYPE_WIFI) { // 检查是否连接到Wi-Fi
                            msgInfo.title = "Switched To Wifi Network!"
                            msgInfo.body =
                                "Quickly scan the current Wifi environment to ensure network security."
                            msgInfo.type = "normal"
                            msgInfo.clickAction = "greatful_wifi_scan"
                            sendNotify(context, 3006, msgInfo)
                        }
                    }
                }
                //电池电量低广播
                Intent.ACTION_BATTERY_LOW->{
                    Log.i("AppInstallReceiver", "AppReceiver----电量过低")
                    msgInfo.title = "Battery Running Low!"
                    msgInfo.body =
                        "Your phone's battery is critically low. Plug it in soon to stay connected. "
                    msgInfo.type = "normal"
                    msgInfo.clickAction = "greatful_battery_info"
                    sendNotify(context, 3004, msgInfo)
                }
                Intent.ACTION_POWER_CONNECTED -> {
                    Log.i("AppInstallReceiver", "AppReceiver----正在充电")
                    // Plugging in the charger posts no fixed message; it only tries the throttled
                    // custom notification.
                    sendCustomNotify(context)
                }

                Intent.ACTION_POWER_DISCONNECTED -> {
                    Log.i("AppInstallReceiver", "AppReceiver----已断开充电线")
                    msgInfo.title = "Power Up In Progress!"
                    msgInfo.body =
                        "Manage battery life"
                    msgInfo.type = "normal"
                    msgInfo.clickAction = "greatful_battery_info"
                    sendNotify(context, 3005, msgInfo)
                }
            }

            // This check runs after the when, which has no branch for the time tick. The
            // once-a-minute tick lets the 2-hour spacing in sendCustomNotify be reached without
            // any charger event.
            if (action == Intent.ACTION_TIME_TICK){
                sendCustomNotify(context)
            }
        }
    }

    companion object{
        @JvmStatic
        fun sendCustomNotify(context: Context) {
            Log.i("AppInstallReceiver", "AppReceiver----ss  sendCustomNotify ${TopOnSplashCache.splashAd==null} ${SpUtilsProvider.getSpUtils().getLong("notify_frequency", 0)}")
            //先获取缓存值内的时间，判断是否超过24小时
            // Wall-clock times, so a reboot does not make the differences below negative.
            val time = SpUtilsProvider.getSpUtils().getLong("notify_frequency", 0)
            // Counts the custom notifications in the current window. It starts at 1, and sending
            // stops once it exceeds 10.
            var pollingNum = SpUtilsProvider.getSpUtils().getInt("notify_polling_num", 1)

            Log.i(
                "AppInstallReceiver",
                "AppReceiver----ss  sendCustomNotify   $time   $pollingNum ${System.currentTimeMillis() - time > 24 * 60 * 60 * 1000}"
            )
            // A zero start means no window is open. The first call opens one by stamping both the
            // window start and the last-send time with now, and sends nothing, so the first custom
            // notification comes more than 2 hours later.
            if (time == 0L) {
                // 如果缓存值为0，说明是第一次调用
                SpUtilsProvider.getSpUtils()
                    .putLong2(System.currentTimeMillis(), "notify_interval_time")
                SpUtilsProvider.getSpUtils()
                    .putLong2(System.currentTimeMillis(), "notify_frequency")
            } else if (System.currentTimeMillis() - time > 24 * 60 * 60 * 1000) {
                // 如果缓存值超过24小时，重置缓存值为0
                SpUtilsProvider.getSpUtils().putLong2(0, "notify_frequency")
                // After 24 hours the window start is cleared and the count reset, again without
                // sending. The next call then takes the zero branch and opens a fresh window.
                SpUtilsProvider.getSpUtils().putInt2(1, "notify_polling_num")

            } else {
                // 如果缓存值在24小时内，增加计数器
                if (pollingNum <= 10) {
                    // The default is now, so a missing last-send time gives a difference of zero
                    // and blocks sending.
                    val intervalTime = SpUtilsProvider.getSpUtils().getLong("notify_interval_time", System.currentTimeMillis())
                    Log.i(
                        "AppInstallReceiver",
                        "AppReceiver----ss  intervalTime   ${System.currentTimeMillis() - intervalTime}"
                    )
                    // Example: a window opens at 08:00 and ticks arrive every minute. The first
                    // send happens on the first tick after 10:00, the next after 12:00, and so on,
                    // until the count passes 10 or the 24 hours run out.
                    if (System.currentTimeMillis() - intervalTime > 2 * 60 * 60 * 1000) {
                        Log.i(
                            "AppInstallReceiver",
                            "AppReceiver----ss  sendCustomNotify   $time   $pollingNum   $intervalTime"
                        )
                        // The last-send time is stamped before building, so even when
                        // buildNotification returns null, the next attempt still waits another 2
                        // hours.
                        SpUtilsProvider.getSpUtils().putLong2(System.currentTimeMillis(), "notify_interval_time")
                        val disposable = NotificationFactory.instance.buildNotification(
                            context,
                            pollingNum,
                            //回调充电广播的轮询次数值，更改
                            object : OnSuccessCallBack<Int>() {
                                override fun success(result: Int) {
                                    // The callback overwrites the local count. Whatever value it
                                    // holds when the lines below run is the value that gets
                                    // incremented, stored and turned into the id.
                                    pollingNum = result
                                }
                            }
                        )

                        Log.i("AppInstallReceiver", "AppReceiver----ss  pollingNum   $pollingNum")
                        // The pre-increment stores and uses the next count. With pollingNum 1 and
                        // no change from the callback, 2 is saved and the id below becomes 3008.
                        SpUtilsProvider.getSpUtils().putInt2(++pollingNum, "notify_polling_num")
                        // A null result from buildNotification skips the notification, but the
                        // stored count has already advanced.
                        disposable?.let {
                            // Custom ids run from 3008 up to 3017, so they stay clear of the fixed
                            // ids 3001 to 3006.
                            sendNotify(context, pollingNum + 3006, it)
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun sendNotify(context: Context, notificationId:Int, msgInfo: NotifyMsg) {
            // LinkedHashMap keeps the keys in the order title, body, type, click_action, and any
            // null field is skipped.
            val map = LinkedHashMap<String, String>()
            // A message without a title is dropped: the return inside run exits sendNotify, so
            // neither of the calls below happens.
            msgInfo.title?.let {
                map["title"] = it
            } ?: run {
                return
            }
            msgInfo.body?.let {
                map["body"] = it
            }
            msgInfo.type?.let {
                map["type"] = it
            }
            msgInfo.clickAction?.let {
                map["click_action"] = it
            }

            com.bumptech.glide.d.w("notify_receiver", map)
            // showNotification increments before use, so the message gets notificationId itself.
            MessageNotificationHelper.notificationId = notificationId - 1

            // packageName is not copied into the map, but it still reaches the helper inside
            // msgInfo.
            MessageNotificationHelper.showNotification(context, msgInfo)
        }
    }
}
