/*
 * Redraws every placed instance of the small battery widget on ACTION_APPWIDGET_UPDATE or the
 * app's own widgets.UPDATE action. For each id it shows a charging or remaining label, a time
 * estimate on counter steps that are multiples of 12, a tap intent and a level bar. The numbers
 * come from f.j and f.i. Unlike BatteryBigWidget, it writes no current text and draws no chart.
 */
package pro.clean.greatful.cleaner.ui.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import app.clean.helpers.ChartWidgetHelper
import com.bumptech.glide.f
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import pro.clean.greatful.cleaner.R
import function.FunctionType

class BatteryWidget : AppWidgetProvider() {
    /**
     * Left empty, so the super.onReceive dispatch for ACTION_APPWIDGET_UPDATE adds no work and the
     * redraw below does it all.
     */
    override fun onUpdate(
        context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray
    ) {
    }

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        val action = intent.action
        // super.onReceive does not dispatch the custom action, so only this branch handles it.
        if (AppWidgetManager.ACTION_APPWIDGET_UPDATE == action
            || "pro.clean.greatful.cleaner.widgets.UPDATE" == action
        ) {
            val componentName = ComponentName(context, BatteryWidget::class.java)
            val appWidgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(componentName)
            for (appWidgetId in appWidgetIds) {
                val appWidgetManager = AppWidgetManager.getInstance(context)
                val remoteViews = RemoteViews(context.packageName, R.layout.widget_battery)
                val battery = f.j(context)
                // This rounds to one decimal under Locale.ROOT as in BatteryBigWidget. A value
                // that rounds to 0.0 leaves the estimate unwritten.
                val current = DecimalFormat("#.0", DecimalFormatSymbols(Locale.ROOT)).format(
                    f.i(
                        context
                    ) / 1000.0
                ).toDouble()
                // Chosen by isCharging on every pass, independent of the counter check.
                remoteViews.setTextViewText(
                    R.id.estimated_power_txt, if (battery.isCharging) {
                        context.getString(R.string.estimated_full_charge)
                    } else {
                        context.getString(R.string.estimated_power_txt)
                    })

                // The estimate is only rewritten when counter is a multiple of 12 and a current
                // is flowing.
                if (current != 0.0 && (ChartWidgetHelper.counter == 0 || ChartWidgetHelper.counter % 12 == 0)) {
                    val power = battery.capacity
                    val remoteViews1: RemoteViews
                    val hour: Int
                    val minutes: Int
                    if (battery.isCharging) {
                        // This uses the same formula as BatteryBigWidget. For example, 1500 / |1000.0|
                        // * 3600 gives 5400, which is 1 h 30 min.
                        hour = ((battery.realCapacity - power) / Math.abs(
                            current
                        ) * 3600 / 3600.0).toInt()
                        minutes =
                            (((battery.realCapacity - power) / Math.abs(
                                current
                            ) * 3600 % 3600.0) / 60.0).toInt()
                        remoteViews1 = remoteViews
                        remoteViews1.setTextViewText(
                            R.id.estimated,
                            context.getString(R.string.h_or_m_txt, hour, minutes)
                        )
                    } else {
                        // Discharging trace: a capacity of 3000 and a current of 1200.0 give 9000
                        // seconds, which is 2 h 30 min.
                        hour = (power / Math.abs(
                            current
                        ) * 3600 / 3600.0).toInt()
                        minutes =
                            ((power / Math.abs(
                                current
                            ) * 3600 % 3600.0) / 60.0).toInt()
                        remoteViews1 = remoteViews
                        remoteViews1.setTextViewText(
                            R.id.estimated,
                            context.getString(R.string.h_or_m_txt, hour, minutes)
                        )
                    }
                }
                remoteViews.setOnClickPendingIntent(
                    R.id.batter_rel, ChartWidgetHelper.createWidgetClickIntent(
                        context, 202, FunctionType.GREATFUL_BATTERY_INFO
                    )
                )
                // The bar shows powerPercentage on a fixed maximum of 100, drawn as determinate.
                remoteViews.setProgressBar(R.id.time_progress, 100, battery.powerPercentage, false)
                appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
            }
        }
    }

    override fun onEnabled(context: Context?) {

    }

    override fun onDisabled(context: Context?) {


    }
}
