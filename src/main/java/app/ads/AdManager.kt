package app.ads

import scene.AdScene
import ads2.AdFormat2
import adunit.AdUnit
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.google.android.gms.internal.firebase_auth_api.zzafn
import com.google.android.gms.tasks.Task
import com.google.android.recaptcha.RecaptchaAction
import com.google.firebase.auth.FirebaseAuth
import app.image.ImageTaskHandler
import java.io.File
import recaptcha.RecaptchaContinuation
import response.AdResponse
import tasks.RangeListener
import tasks.ResultContinuation

/**
 * Abstract ad, auth, file and chart operations. The shared implementation is kept in instance,
 * which is null until assigned.
 */
abstract class AdManager(){

    open fun verifyRecaptchaSignIn(
        auth: FirebaseAuth,
        email: String,
        action: RecaptchaAction
    ): Task<Any?> {
        // The same continuation is used by both the recaptcha branch and the fallback.
        val continuation = ResultContinuation(this, 2)
        // Read while holding auth's monitor.
        val config = synchronized(auth) { auth.j }
        // With no config, or when the config does not report EMAIL_PASSWORD_PROVIDER, this falls
        // back to fetchSignInMethods with a null email.
        if (config != null) {
            val recaptchaConfig = config.b as zzafn?
            if (recaptchaConfig != null && recaptchaConfig.zzb("EMAIL_PASSWORD_PROVIDER")) {
                val task = config.b(email, false, action)
                val next = RecaptchaContinuation(5, email, config, action, continuation)
                // Order matters: continuation handles the first task's result, then next chains
                // the follow-up.
                return task.continueWithTask(continuation).continueWithTask(next)
            }
        }
        return fetchSignInMethods(null).continueWithTask(RecaptchaContinuation(action, auth, email, continuation))
    }

    abstract fun fetchSignInMethods(email: String?): Task<Any?>

    abstract fun logEvent(eventName: String)

    abstract fun deleteCacheFile(filePath: String)

    abstract fun getCacheFile(filePath: String): File

    abstract fun getFile(filePath: String): File

    abstract fun setChartRange(min: Float, max: Float, axis: RangeListener)

    abstract fun loadInterstitialAd(
        activity: Context,
        adCode: String,
        adUnit: AdFormat2,
        callback: ImageTaskHandler,
        nativeAdListener: AdResponse
    )

    abstract fun loadNativeAd(
        adCode: Context,
        adUnit: AdFormat2,
        callback: ImageTaskHandler,
        nativeAdListener: AdResponse
    )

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
            // With touch disabled, the drag, scale and pinch flags below only matter if touch is
            // turned back on.
            chart.setTouchEnabled(false)
            chart.setDragEnabled(true)
            chart.setScaleEnabled(true)
            chart.setDrawGridBackground(false)
            chart.setPinchZoom(true)
            // Starts with empty data. addChartEntry casts chart.data back to this type, so it has
            // to be set before any entry is added.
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
            val description = Description()
            description.text = ""
            chart.description = description

            chart.invalidate()
        }

        // Appends deltaBytes at x equal to the data set's current point count, so points sit one
        // unit apart: the first at 0, the tenth at 9.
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

        // Builds data set 0 with a single line color, replacing any colors already present.
        @JvmStatic
        fun createDataSet(): LineDataSet {
            val dataSet = LineDataSet(null, "set 0")
            dataSet.mode = LineDataSet.Mode.CUBIC_BEZIER
            val lineColor = Color.parseColor("#648EFD")

            with(dataSet) {
                setColor(lineColor)
                setLineWidth(1f)
                setCubicIntensity(0.2f)
                setFillColor(Color.parseColor("#165DFF"))
                setFillAlpha(30)
                setDrawFilled(true)
                setDrawValues(false)
                setDrawCircles(false)
            }

            return dataSet
        }
    }
}
