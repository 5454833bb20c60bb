/*
 * Shows battery details and keeps them current. onReady fills the view model from f.j, estimates
 * remaining time from the capacity and f.i, registers BatteryStatusReceiver for
 * ACTION_BATTERY_CHANGED, and starts the job from g_2.y with 1000L. onDestroy unregisters the
 * receiver and cancels the job. Both are lateinit, so onDestroy relies on onReady having run.
 */
package pro.clean.greatful.cleaner.ui.battery

import scene.AdScene
import android.content.Intent
import android.content.IntentFilter
import adunit.AdUnit
import app.cache.CallbackLambda
import app.usage.BatteryDetailCallback
import app.usage.BatteryStatusReceiver
import com.bumptech.glide.f
import com.bumptech.glide.g_2
import kotlin.math.abs
import kotlinx.coroutines.Job
import pro.clean.greatful.cleaner.BR
import pro.clean.greatful.cleaner.R
import pro.clean.greatful.cleaner.base.BaseBindAdActivity
import pro.clean.greatful.cleaner.data.bean.battery.BatteryInfo
import app.binding2.BatteryFragmentBinding

class BatteryAc  : BaseBindAdActivity<BatteryViewModel, BatteryFragmentBinding>() {
    var currentSum = 0.0
    var temperatureSum = 0.0
    var peakCurrent = 0f
    var isCharging = false
    override fun functionType(): AdScene = AdScene.BATTER_INFO
    override fun interstitialAdUnit(): AdUnit = AdUnit.AD_UNIT_INT_BATTERY_INFO

    var tickCount = 0
    lateinit var  batteryStatusReceiver: BatteryStatusReceiver
    private lateinit var monitorJob: Job

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(batteryStatusReceiver)
        monitorJob.cancel()

    }
    override fun onReady() {
        recordFunctionUse("battery_info")

        isBackEnable = true

        val batteryInfo: BatteryInfo = f.j(this)
        mViewModel.batteryInfo.set(batteryInfo)
        // The health check is an exact string comparison. Any healthStatus other than "Good",
        // including null, leaves isHealthGood false.
        mViewModel.isHealthGood.set(mViewModel.batteryInfo.get()?.healthStatus == "Good")
        batteryStatusReceiver = BatteryStatusReceiver(this, batteryInfo)

        val counterValue = f.i(this)
        // counterValue is in microamperes and abs ignores its sign: capacity in mAh over the
        // current in mA gives hours. Example: capacity 4000 and counterValue -500000 give
        // 4000 / 500 = 8 h 0 min. A zero reading gives no estimate.
        val currentMa = abs(counterValue / 1000.0)
        if (currentMa > 0) {
            val remainingTimeInSeconds = batteryInfo.capacity / currentMa * 3600
            // Example: capacity 3000 at 400 mA gives 27000 s, shown as 27000 / 3600 = 7 h and
            // (27000 % 3600) / 60 = 30 min. Both parts are truncated, not rounded.
            mViewModel.remainingTimeText.set(
                getString(
                    R.string.hour_or_min_txt,
                    (remainingTimeInSeconds / 3600).toInt(),
                    ((remainingTimeInSeconds % 3600) / 60).toInt()
                )
            )
        }

        val intentFilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver also gets the last battery
        // state right after it registers.
        registerReceiver(batteryStatusReceiver, intentFilter)

        // Cancelled in onDestroy together with unregistering the receiver. Each tick reads the
        // current and the temperature again (CallbackLambda case 2).
        val refresh = CallbackLambda(this, 2)
        monitorJob = g_2.y(this, 1000L) {
            refresh.refresh()
        }

    }

    override fun getLayoutId(): Int = R.layout.activity_battery
    override fun initParams() {}


    override fun onBindingReady() {
        loadAd()
        setBindingVariable(BR.clickProxy, BatteryDetailCallback(this)) }
}
