package pro.clean.greatful.cleaner.ui.battery

import scene.AdScene
import android.content.Intent
import android.content.IntentFilter
import adunit.AdUnit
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
    private var capacityValue = 0.0
    private var scaleValue = 0.0
    private var rateValue = 0f
    private var isCharging = false
    override val pageType: AdScene get() = AdScene.BATTER_INFO
    override val adUnitType: AdUnit get() = AdUnit.AD_UNIT_INT_BATTERY_INFO

    private var lastLevel = 0
    private lateinit var  batteryStatusReceiver: BatteryStatusReceiver
    private lateinit var monitorJob: Job

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(batteryStatusReceiver)
        monitorJob.cancel()

    }
    /**
     * monitorJob and batteryStatusReceiver are assigned here. onDestroy reads both, so it throws
     * if this never ran.
     */
    override fun onReady() {
        recordFunctionUse("battery_info")

        isReady = true

        val batteryInfo: BatteryInfo = f.j(this)
        viewModel.batteryInfo.set(batteryInfo)
        // Exact, case-sensitive match on "Good". A null info yields false.
        viewModel.isHealthGood.set(viewModel.batteryInfo.get()?.healthStatus == "Good")
        // The receiver gets the same BatteryInfo instance that the view model holds.
        batteryStatusReceiver = BatteryStatusReceiver(this, batteryInfo)

        val counterValue = f.i(this)
        // counterValue is scaled down by 1,000,000, and abs ignores its sign. Example: capacity
        // 4000 and counterValue -500000 give 4000 / 0.5 = 8000, shown as 2 h 13 min. A zero
        // reading makes the quotient infinite, which shows as Int.MAX_VALUE hours and 0 minutes.
        val remainingTimeInSeconds =
            batteryInfo.capacity / abs(counterValue / 1000.0 / 1000.0)
        viewModel.remainingTimeText.set(
            getString(
                R.string.hour_or_min_txt,
                (remainingTimeInSeconds / 3600).toInt(),
                ((remainingTimeInSeconds % 3600) / 60).toInt()
            )
        )

        // ACTION_BATTERY_CHANGED is sticky, so the receiver also gets the current state right
        // after registering.
        val intentFilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        registerReceiver(batteryStatusReceiver, intentFilter)

        // Cancelled in onDestroy together with unregistering the receiver.
        monitorJob = g_2.y(this, 1000L) {
        }

    }

    override fun getLayoutId(): Int = R.layout.activity_battery
    override fun initParams() {}


    override fun onBindingReady() {
        loadAd()
        setBindingVariable(BR.click, BatteryDetailCallback(this)) }
}
