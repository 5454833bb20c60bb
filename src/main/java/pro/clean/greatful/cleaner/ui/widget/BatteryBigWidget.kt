/*
 * Redraws every placed instance of this large battery widget when an ACTION_APPWIDGET_UPDATE
 * broadcast arrives. For each widget id, onReceive takes the result of f.j as battery and a
 * rounded current derived from f.i. It writes the current, a charging label, a timed estimate, a
 * tap intent and a level bar, then draws a chart through ChartWidgetHelper and pushes the
 * RemoteViews. onUpdate only starts a service through ServiceLocator.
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

class BatteryBigWidget : AppWidgetProvider() {
    /**
     * For ACTION_APPWIDGET_UPDATE carrying widget ids, AppWidgetProvider.onReceive calls onUpdate
     * first, so the service start comes before the drawing below.
     */
    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        if (AppWidgetManager.ACTION_APPWIDGET_UPDATE == intent.action) {
            // The "battery" extra is only logged; the figures drawn below come from f.j and f.i.
            val batteryInfo = intent.getParcelableArrayExtra("battery")
            Log.i("", "info ----------$batteryInfo")
            val componentName = ComponentName(context, BatteryBigWidget::class.java)
            val appWidgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(componentName)
            for (appWidgetId in appWidgetIds) {
                val appWidgetManager = AppWidgetManager.getInstance(context)
                Log.i("", "updateNumber ===" + ChartWidgetHelper.counter)
                val remoteViews = RemoteViews(context.packageName, R.layout.widget_big_battery)
                val battery = f.j(context)
                val current = DecimalFormat("#.0", DecimalFormatSymbols(Locale.ROOT)).format(
                    f.i(
                        context
                    ) / 1000.0
                ).toDouble()
                remoteViews.setTextViewText(
                    R.id.current_number_txt, context.getString(
                        R.string.current_number_txt, current.toString()
                    )
                )
                // The label follows isCharging on every pass, even when the estimate is not
                // rewritten.
                remoteViews.setTextViewText(
                    R.id.estimated_power_txt, if (battery.isCharging) {
                        context.getString(R.string.estimated_full_charge)
                    } else {
                        context.getString(R.string.estimated_power_txt)
                    })
                // The time estimate is only written when ChartWidgetHelper.counter is a multiple
                // of 12, which includes 0, and a current is flowing.
                if (current != 0.0 && (ChartWidgetHelper.counter == 0 || ChartWidgetHelper.counter % 12 == 0)) {
                    val power = battery.capacity
                    val remoteViews1: RemoteViews
                    val hour: Int
                    val minutes: Int
                    if (battery.isCharging) {
                        // While charging, the amount is realCapacity - capacity. Otherwise it is
                        // capacity. mAh over mA is hours, so q = amount / |current| * 3600 seconds,
                        // hour = q / 3600 and minutes = (q % 3600) / 60. An amount of 1500 and a
                        // current of 1000.0 give q = 5400, which is 1 h 30 min.
                        hour = ((battery.realCapacity - power) / Math.abs(
                            current
                        ) * 3600 / 3600.0).toInt()
                        // Another trace: an amount of 500 and a current of -400.0 give 4500
                        // seconds, so hour is 1 and minutes is 900 / 60 = 15. Math.abs drops the
                        // sign.
                        minutes =
                            (((battery.realCapacity - power) / Math.abs(
                                current
                            ) * 3600 % 3600.0) / 60.0).toInt()
                        remoteViews1 = remoteViews
                        remoteViews1.setTextViewText(
                            R.id.estimatedTime,
                            context.getString(R.string.h_or_m_txt, hour, minutes)
                        )
                    } else {
                        // When discharging, capacity alone is the amount, split into hours and
                        // minutes the same way.
                        hour = (power / Math.abs(
                            current
                        ) * 3600 / 3600.0).toInt()
                        minutes =
                            ((power / Math.abs(
                                current
                            ) * 3600 % 3600.0) / 60.0).toInt()
                        remoteViews1 = remoteViews
                        remoteViews1.setTextViewText(
                            R.id.estimatedTime,
                            context.getString(R.string.h_or_m_txt, hour, minutes)
                        )
                    }
                }
                // battery_cons gets an intent from ChartWidgetHelper for GREATFUL_BATTERY_INFO,
                // with 203 here, 202 in BatteryWidget and 204 in CurrentWidget.
                remoteViews.setOnClickPendingIntent(
                    R.id.battery_cons, ChartWidgetHelper.createWidgetClickIntent(
                        context,
                        203,
                        FunctionType.GREATFUL_BATTERY_INFO
                    )
                )
                remoteViews.setProgressBar(
                    R.id.tv_progress,
                    100,
                    battery.powerPercentage, false
                )
                // A fresh chart is built on each pass and given the current with the flag true,
                // where CurrentWidget passes false.
                val lineChart = ChartWidgetHelper.createLineChart(context)
                ChartWidgetHelper.addChartValue(
                    lineChart,
                    current,
                    true
                )
                remoteViews.setImageViewBitmap(R.id.line_chart_electric, lineChart.chartBitmap)
                appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
            }
        }
    }

    /**
     * Only the service start happens here; drawing is left to onReceive.
     */
    override fun onUpdate(
        context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray
    ) {
        ServiceLocator.startForegroundService(context)
    }

    override fun onEnabled(context: Context?) {
    }

    override fun onDisabled(context: Context?) {
    }
}
