/*
 * Redraws every placed instance of the current widget on ACTION_APPWIDGET_UPDATE. For each id it
 * shows a rounded current from f.i, wires a tap intent through ChartWidgetHelper and draws that
 * value in a fresh line chart. onUpdate starts a service through ServiceLocator, and the lifecycle
 * methods only log.
 */
package pro.clean.greatful.cleaner.ui.widget

import core.ServiceLocator
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.util.Log
import android.widget.RemoteViews
import app.clean.helpers.ChartWidgetHelper
import com.bumptech.glide.f
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import pro.clean.greatful.cleaner.R
import function.FunctionType

class CurrentWidget : AppWidgetProvider() {
    /**
     * AppWidgetProvider.onReceive calls this before the redraw branch below when the update
     * broadcast carries widget ids.
     */
    override fun onUpdate(
        context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray
    ) {
        ServiceLocator.startForegroundService(context)
        val str = ""
        Log.i(str, "appWidgetIds-----update")

    }

    override fun onEnabled(context: Context?) {
        Log.i("", "appWidgetIds-----onEnabled")
    }

    override fun onDisabled(context: Context?) {
        Log.i("", "appWidgetIds-----onDisabled")
    }

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        Log.i("", "appWidgetIds-----onReceive")
        if (AppWidgetManager.ACTION_APPWIDGET_UPDATE == intent.action) {
            val componentName = ComponentName(context, CurrentWidget::class.java)
            val appWidgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(componentName)
            for (appWidgetId in appWidgetIds) {
                val appWidgetManager = AppWidgetManager.getInstance(context)
                val remoteViews = RemoteViews(context.packageName, R.layout.widget_current)
                val current = DecimalFormat("#.0", DecimalFormatSymbols(Locale.ROOT)).format(
                    f.i(
                        context
                    ) / 1000
                ).toDouble()
                remoteViews.setTextViewText(
                    R.id.real_current, context.getString(
                        R.string.current_number_txt, current.toString()
                    )
                )
                // Same battery info target as the battery widgets, with 204 as its number.
                remoteViews.setOnClickPendingIntent(
                    R.id.batter_rel, ChartWidgetHelper.createWidgetClickIntent(
                        context, 204, FunctionType.GREATFUL_BATTERY_INFO
                    )
                )
                val lineChart = ChartWidgetHelper.createLineChart(context)
                // The flag is false here, where BatteryBigWidget passes true for its chart.
                ChartWidgetHelper.addChartValue(
                    lineChart,
                    current,
                    false
                )
                remoteViews.setImageViewBitmap(R.id.current_chart, lineChart.chartBitmap)
                appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
            }
        }
    }
}
