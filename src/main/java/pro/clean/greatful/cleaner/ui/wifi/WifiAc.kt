package pro.clean.greatful.cleaner.ui.wifi

import adunit.AdUnit
import action.ActionHandler
import app.binding2.WifiBinding
import com.bumptech.glide.g_2
import feature.FeatureType
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.jvm.internal.Ref
import pro.clean.greatful.cleaner.R
import pro.clean.greatful.cleaner.base.BaseBindAdActivity
import pro.clean.greatful.cleaner.ui.adapter.wifi.WifiDeviceAdapter
import pro.clean.greatful.cleaner.ui.adapter.wifi.WifiNetworkAdapter
import time.formatElapsedTime

/**
 * Wifi scan screen. It bobs the search image while scan time and duration are shown.
 */
class WifiAc : BaseBindAdActivity<WifiViewModel, WifiBinding>() {

    private var startTime: Long = 0

    override val scene = FeatureType.WIFI_SCAN

    private val networkAdapter: WifiNetworkAdapter = WifiNetworkAdapter()
    private val deviceAdapter: WifiDeviceAdapter = WifiDeviceAdapter()

    override fun getLayoutId(): Int = R.layout.activity_wifi

    override fun initParams() {}

    override val interstitialAdUnit = AdUnit.AD_UNIT_INT_WIFI_SCAN

    override fun onBindingReady() {
        initViews()
        // data binding variable ids
        bindVariable(8, ActionHandler(this))
        bindVariable(30, networkAdapter)
        bindVariable(15, deviceAdapter)
    }


    override fun onReady() {
        // Both flags are set before the animation and ticker start.
        blockBack = true
        enableInterstitial = true
        viewModel.iconRes.set(R.mipmap.wifi_scan_icon)

        dataBinding.includedLayout.apply {
            viewModel.startShakeAnimation(this.searchImg)
        }

        val updateCount = Ref.IntRef()
        // The second callback refreshes the time fields, and the third copies updateCount into
        // startTime. Ref lets both lambdas share one counter.
        g_2.g(this, 100L, 50, {},
            { updateScanTime() },
            { startTime = updateCount.element.toLong() },
            {})

        recordFunctionUse("wifi_scan")
    }

    /**
     * networkInfo gets the current wall-clock time, and costTime is formatted from startTime after
     * it is rewritten below.
     */
    private fun updateScanTime() {
        viewModel.networkInfo.set( SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date()))
        startTime = (System.currentTimeMillis() - startTime)
        viewModel.costTime.set(formatElapsedTime(startTime))
    }







    private companion object {
        const val NO_VALUE = 0
    }
}
