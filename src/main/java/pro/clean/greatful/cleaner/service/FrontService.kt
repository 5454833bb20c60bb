package pro.clean.greatful.cleaner.service

import android.app.Service
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.IBinder
import app.clean.helpers.ChartWidgetHelper
import app.clean.helpers.NotificationHelper
import com.bumptech.glide.g_2
import kotlinx.coroutines.Job
import pro.clean.greatful.cleaner.receiver.AppReceiver
import pro.clean.greatful.cleaner.ui.widget.BatteryBigWidget
import pro.clean.greatful.cleaner.ui.widget.BatteryWidget
import pro.clean.greatful.cleaner.ui.widget.CurrentWidget

/**
 * The front service: keeps the shortcut notification up, holds AppReceiver for broadcasts that
 * reach only a receiver registered at run time (time tick, and the others since API 26), and
 * refreshes the battery widgets every [WIDGET_PERIOD] ms.
 */
class FrontService : Service() {

    private val appReceiver = AppReceiver()
    private var widgetJob: Job? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        // Package broadcasts carry a package: URI, so they match only a filter with that scheme.
        registerReceiver(appReceiver, IntentFilter().apply {
            addAction(Intent.ACTION_PACKAGE_ADDED)
            addAction(Intent.ACTION_PACKAGE_REMOVED)
            addAction(Intent.ACTION_PACKAGE_REPLACED)
            addDataScheme("package")
        })
        @Suppress("DEPRECATION")
        registerReceiver(appReceiver, IntentFilter().apply {
            addAction(Intent.ACTION_BATTERY_LOW)
            addAction(Intent.ACTION_POWER_CONNECTED)
            addAction(Intent.ACTION_POWER_DISCONNECTED)
            addAction(ConnectivityManager.CONNECTIVITY_ACTION)
            addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
            addAction(Intent.ACTION_TIME_TICK)
        })
        widgetJob = g_2.y(this, WIDGET_PERIOD) {
            // The current and chart widgets start this service; each refresh counts, and every
            // 12th also rewrites the battery estimates.
            if (ChartWidgetHelper.hasActiveWidgets(this)) {
                ChartWidgetHelper.counter++
                sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setClass(this, BatteryBigWidget::class.java))
                sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setClass(this, CurrentWidget::class.java))
            }
            sendBroadcast(Intent("pro.clean.greatful.cleaner.widgets.UPDATE").setClass(this, BatteryWidget::class.java))
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Every start through startForegroundService must reach startForeground; from API 29 the
        // service takes the type the manifest gives it.
        startForeground(NOTIFICATION_ID, NotificationHelper.createNotification(this))
        return START_STICKY
    }

    override fun onDestroy() {
        widgetJob?.cancel()
        unregisterReceiver(appReceiver)
        super.onDestroy()
    }

    companion object {
        /** Clear of the ids MessageNotificationHelper counts up from 1001 and AppReceiver's 3001-3017. */
        const val NOTIFICATION_ID = 1000

        const val WIDGET_PERIOD = 5000L
    }
}
