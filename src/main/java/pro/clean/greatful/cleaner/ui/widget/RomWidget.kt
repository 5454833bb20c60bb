/*
 * Home-screen storage widget: each update broadcast redraws every placed instance with used and
 * total storage, a percent bar and a click intent for junk cleaning. All drawing happens in
 * onReceive; onUpdate, onEnabled and onDisabled only log.
 */
package pro.clean.greatful.cleaner.ui.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.util.Log
import android.widget.RemoteViews
import app.compat.formatBytes
import app.clean.helpers.ChartWidgetHelper
import pro.clean.greatful.cleaner.R
import function.FunctionType
import app.rentavio.alias.StorageUtils

class RomWidget : AppWidgetProvider() {

    override fun onReceive(context: Context, intent: Intent) {
        // The base class still dispatches the broadcast to onUpdate and the other hooks, which
        // here only log.
        super.onReceive(context, intent)

        val action = intent.action
        Log.i("", "RomWidget-----onReceive   $action")

        if (AppWidgetManager.ACTION_APPWIDGET_UPDATE == action) {

            val componentName = ComponentName(context, RomWidget::class.java)
            val appWidgetIds =
                AppWidgetManager.getInstance(context).getAppWidgetIds(componentName)
            // Every placed instance is refreshed. If none is placed, nothing is built.
            for (appWidgetId in appWidgetIds) {
                val appWidgetManager = AppWidgetManager.getInstance(context)
                val remoteViews =
                    RemoteViews(context.packageName, R.layout.widget_rom)

                val totalBytes: Long = StorageUtils.totalStorageBytes()
                val availableBytes: Long = StorageUtils.availableStorageBytes()
                // Used is total minus available; both are read again for each instance in the
                // loop.
                val usedBytes: Long = totalBytes - availableBytes
                remoteViews.setTextViewText(R.id.using_memory, formatBytes(usedBytes))
                remoteViews.setTextViewText(R.id.total_memory,  "/" + formatBytes(totalBytes))

                remoteViews.setOnClickPendingIntent(
                    R.id.rom_cons, ChartWidgetHelper.createWidgetClickIntent(context, 201, FunctionType.GREATFUL_JUNK_CLEAN))

                // Percent used, truncated toward zero: 48 GB used of 64 GB gives 0.75 × 100 = 75.
                // With totalBytes of 0 and nothing available, 0.0 / 0 is NaN and toInt gives 0.
                remoteViews.setProgressBar(R.id.tv_progess, 100, (usedBytes.toDouble() / totalBytes * 100.0).toInt(), false)

                appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
            }
        }
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        Log.i("", "RomWidget-----onUpdate")
    }

    override fun onEnabled(context: Context?) {
        Log.i("", "RomWidget-----onEnabled")
    }

    override fun onDisabled(context: Context?) {
        Log.i("", "RomWidget-----onDisabled")
    }
}
