package app.clean.helpers

import app.ads.AdManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import function.FunctionType
import pro.clean.greatful.cleaner.ui.widget.BatteryBigWidget
import pro.clean.greatful.cleaner.ui.widget.CurrentWidget

object ChartWidgetHelper {

    // Chart data accumulation
    val primaryValues = ArrayList<Double>()
    /**
     * Both lists live for the whole process and are shared by every chart passed in.
     */
    val secondaryValues = ArrayList<Double>()
    /** FrontService's widget refreshes so far; the battery estimates are rewritten on every 12th. */
    var counter = 0

    /**
     * Creates a configured LineChart
     */
    fun createLineChart(context: Context): LineChart {
        val mChart = LineChart(context)

        // Lay the chart out at a fixed size, since it is not attached to a window
        mChart.measure(
            View.MeasureSpec.makeMeasureSpec(450, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY)
        )
        mChart.layout(0, 0, 450, 320)
        mChart.xAxis

        // View settings
        mChart.setTouchEnabled(false)
        // Touch is disabled above, so drag, scale and pinch have no effect.
        mChart.setDragEnabled(true)
        mChart.setScaleEnabled(true)
        mChart.setDrawGridBackground(false)
        mChart.setPinchZoom(true)

        // Initialize with empty data
        val lineData = LineData()
        mChart.setData(lineData)

        // Legend configuration
        val l = mChart.getLegend()

        // Axis configuration
        val x = mChart.getXAxis()
        x.setPosition(XAxis.XAxisPosition.BOTTOM)
        x.axisMinimum = 0f
        // This fixed 0..30 range holds until addChartValue moves it, once xMax passes 60.
        x.axisMaximum = 30f
        x.setDrawGridLines(true)
        x.setDrawLabels(false)

        val yLeft = mChart.getAxisLeft()

        // The y range is fixed at -800..800, so values outside it fall off the chart.
        yLeft.axisMaximum = 800f
        yLeft.axisMinimum = -800f
        yLeft.isEnabled = false
        mChart.xAxis.isEnabled = false
        yLeft.setDrawLabels(false)
        mChart.getAxisRight().setDrawLabels(false)
        x.setDrawLabels(false)

        mChart.axisRight.isEnabled = false
        yLeft.setDrawGridLines(true)

        l.setEnabled(false)
        val description = Description()
        description.text = ""
        mChart.description = description

        return mChart
    }

    /**
     * Adds a value to the chart
     */
    fun addChartValue(chart: LineChart, value: Double, isPrimary: Boolean) {
        if (isPrimary) {
            primaryValues.add(value)
        } else {
            secondaryValues.add(value)
        }

        var data = chart.data

        // Only dataset 0 is used. It is created from AdManager.createDataSet() on the first value.
        var set = data.getDataSetByIndex(0) as LineDataSet?
        if (set == null) {
            set = AdManager.createDataSet()
            data.addDataSet(set)
        }

        // The widgets pass a chart that createLineChart has just made, and each draws one kind of
        // value, so the whole list of that kind is added to show its line.
        for (entryValue in (if (isPrimary) primaryValues else secondaryValues)) {
            data.addEntry(
                Entry(set.entryCount.toFloat(), entryValue.toFloat()),
                0
            )

            chart.setVisibleXRangeMaximum(60f)
            chart.moveViewToX(data.xMax)

            val x: XAxis = chart.xAxis
            x.position = XAxis.XAxisPosition.BOTTOM
            x.setLabelCount(6)

            // Keep only the last 60 x-values in view
            if (data.xMax > 60) {
                // Example: at xMax 75 the axis shows 15..75.
                x.axisMinimum = data.xMax - 60f
                x.axisMaximum = data.xMax
            }
        }

        chart.invalidate()
    }

    /**
     * Creates a PendingIntent for widget click handling
     */
    fun createWidgetClickIntent(context: Context, appWidgetId: Int, function: FunctionType): PendingIntent {
        val intent = Intent().apply {
            // Create explicit intent targeting your activity by name
            setClassName(
                context,
                "pro.clean.greatful.cleaner.ui.splash.SplashActivity"
            )
            putExtra("type", "widget")
            putExtra("click_action", function.action)
        }

        // appWidgetId is the request code, so each widget gets its own PendingIntent. Without it,
        // one widget's click_action extra would be reused for another.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(
                context, appWidgetId, intent,
                PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            // NEW_TASK is an intent flag: as a PendingIntent flag its bit is FLAG_CANCEL_CURRENT.
            PendingIntent.getActivity(
                context, appWidgetId, intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                PendingIntent.FLAG_IMMUTABLE
            )
        }
    }

    /**
     * Returns true if a CurrentWidget or BatteryBigWidget is placed on the home screen
     */
    fun hasActiveWidgets(context: Context): Boolean {
        val currentWidgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(
            ComponentName(context, CurrentWidget::class.java)
        )
        val batteryWidgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(
            ComponentName(context, BatteryBigWidget::class.java)
        )
        // True when at least one widget of either kind is placed.
        return currentWidgetIds.isNotEmpty() || batteryWidgetIds.isNotEmpty()
    }
}
