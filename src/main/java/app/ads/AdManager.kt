/*
 * Declares the ad-showing contract that a concrete manager fills in, and holds static helpers for
 * a scrolling line chart. setupChart must run first, because it puts an empty LineData on the
 * chart and fixes the axes. After that, addChartEntry appends one point per call. On first use it
 * creates the single data set through createDataSet, and once the data passes 60 units it slides
 * the x window to the last 60.
 */
package app.ads

import scene.AdScene
import adunit.AdUnit
import android.app.Activity
import android.graphics.Color
import android.view.ViewGroup
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet

/**
 * Abstract banner operations, and the chart functions. The shared implementation is kept in
 * instance, which is null until ServiceLocator assigns it.
 */
abstract class AdManager(){

    /**
     * Any non-null instance is a concrete subclass, so showing goes through whichever
     * implementation is assigned there.
     */
    abstract fun showInterstitialAd(
        activity: Activity,
        placement: AdScene,
        interstitialCode: AdUnit
    )

    abstract fun showBannerAd(
        activity: Activity,
        placement: AdScene,
        bannerCode: AdUnit,
        container: ViewGroup
    )

    companion object {

        var instance: AdManager? = null

        @JvmStatic
        fun setupChart(chart: LineChart) {
            // Chart 设置
            chart.description.isEnabled = true
            // Touch is off, so the drag, scale and pinch settings below have no effect until touch
            // is turned back on.
            chart.setTouchEnabled(false)
            chart.setDragEnabled(true)
            chart.setScaleEnabled(true)
            chart.setDrawGridBackground(false)
            chart.setPinchZoom(true)
            // addChartEntry casts chart.data to LineData, so if this call is skipped that cast
            // fails on a null value.
            chart.data = LineData()

            // X轴设置
            val xAxis = chart.xAxis
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            xAxis.setLabelCount(6)
            xAxis.axisMinimum = 0f
            xAxis.axisMaximum = 60f
            xAxis.setDrawGridLines(true)
            xAxis.setDrawLabels(false)

            // 左Y轴设置
            val leftAxis = chart.axisLeft
            // The y range is fixed at -600 to 600 rather than fitted to the data.
            leftAxis.axisMaximum = 600f
            leftAxis.axisMinimum = -600f
            leftAxis.isEnabled = false

            chart.xAxis.isEnabled = false
            chart.axisLeft.setDrawLabels(false)
            chart.axisRight.setDrawLabels(false)
            chart.xAxis.setDrawLabels(false)
            chart.axisRight.isEnabled = false

            // 其他设置
            leftAxis.setDrawGridLines(true)
            chart.legend.isEnabled = false
            // This empty-text Description replaces the one enabled above, so no description text
            // is drawn.
            val description = Description()
            description.text = ""
            chart.description = description

            chart.invalidate()
        }

        @JvmStatic
        fun addChartEntry(chart: LineChart, deltaBytes: Double) {
            val data = chart.data as LineData

            // 获取或创建数据集
            var dataSet = data.getDataSetByIndex(0) as LineDataSet?
            if (dataSet == null) {
                dataSet = createDataSet()
                data.addDataSet(dataSet)
            }

            // 添加新数据点
            data.addEntry(Entry(dataSet.entryCount.toFloat(), deltaBytes.toFloat()), 0)
            // Recomputes xMax, which the window check below reads. Each entry gets an x equal to
            // the count before adding, so the first point sits at 0 and the second at 1.
            data.notifyDataChanged()

            // 更新图表并处理滚动
            chart.notifyDataSetChanged()
            // 设置可见范围
            chart.setVisibleXRangeMaximum(60f)
            val xAxis = chart.xAxis

            xAxis.position = XAxis.XAxisPosition.BOTTOM
            xAxis.setLabelCount(6)
            // Beyond 60, the axis is pinned to the last 60 units. For example, an xMax of 75
            // gives 15 to 75.
            if (data.xMax > 60) {
                xAxis.axisMinimum = data.xMax - 60f
                xAxis.axisMaximum = data.xMax
            }

            chart.invalidate()
        }

        @JvmStatic
        fun createDataSet(): LineDataSet {
            // Starts with no entries. addChartEntry always writes to data set index 0, so this is
            // the only set the chart uses.
            val dataSet = LineDataSet(null, "set 0")
            dataSet.mode = LineDataSet.Mode.CUBIC_BEZIER
            val lineColor = Color.parseColor("#648EFD")

            with(dataSet) {
                setColor(lineColor)
                setLineWidth(1f)
                setCubicIntensity(0.2f)
                setFillColor(Color.parseColor("#165DFF"))
                // Alpha is on a 0 to 255 scale, so 30 gives a faint fill under the line.
                setFillAlpha(30)
                setDrawFilled(true)
                setDrawValues(false)
                setDrawCircles(false)
            }

            return dataSet
        }
    }
}
