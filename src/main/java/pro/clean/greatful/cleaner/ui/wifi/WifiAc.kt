package pro.clean.greatful.cleaner.ui.wifi

import adunit.AdUnit
import action.ActionHandler
import app.binding2.WifiBinding
import com.bumptech.glide.g_2
import firebase.ActionLambda
import scene.AdScene
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.jvm.internal.Ref
import pro.clean.greatful.cleaner.BR
import pro.clean.greatful.cleaner.R
import pro.clean.greatful.cleaner.base.BaseBindAdActivity
import pro.clean.greatful.cleaner.ui.adapter.wifi.WifiDeviceAdapter
import pro.clean.greatful.cleaner.ui.adapter.wifi.WifiNetworkAdapter
import app.ads.view.AdViewUtils.formatElapsedTime

/**
 * Wifi scan screen. It bobs the search image while scan time and duration are shown. The ticker's
 * end starts the scan (ActionLambda kind 9); WifiScanCallback fills the check rows, the SSID and
 * the devices found.
 */
class WifiAc : BaseBindAdActivity<WifiViewModel, WifiBinding>() {

    /** When the scan started (ActionLambda kind 9), for the cost time. */
    var startTime: Long = 0

    override fun functionType() = AdScene.WIFI_SCAN

    val networkAdapter: WifiNetworkAdapter = WifiNetworkAdapter()
    val deviceAdapter: WifiDeviceAdapter = WifiDeviceAdapter()

    override fun getLayoutId(): Int = R.layout.activity_wifi

    override fun initParams() {}

    override fun interstitialAdUnit() = AdUnit.AD_UNIT_INT_WIFI_SCAN

    override fun onBindingReady() {
        loadAd()
        setBindingVariable(BR.clickProxy, ActionHandler(this))
        setBindingVariable(BR.networkAdapter, networkAdapter)
        setBindingVariable(BR.deviceAdapter, deviceAdapter)
    }


    override fun onReady() {
        // Both flags are set before the animation and ticker start.
        blockBack = true
        isBackEnable = true
        mViewModel.iconRes.set(R.mipmap.wifi_scan_icon)

        mDatabind.toolbar.apply {
            mViewModel.startShakeAnimation(this.searchImg)
        }

        val updateCount = Ref.IntRef()
        // 50 ticks of 100 ms, each adding 2 to the scanner's progress (signalLevel, which hides it
        // at 100); then ActionLambda kind 9 starts the scan. Ref keeps the count between ticks.
        g_2.g(this, 100L, 50, {},
            ActionLambda(this, 9),
            {
                updateCount.element += 2
                mViewModel.signalLevel.set(updateCount.element)
            },
            {})

        recordFunctionUse("wifi_scan")
    }

    /**
     * At the end of the scan (WifiScanCallback): networkInfo gets the wall-clock end time, and
     * costTime the seconds since startTime.
     */
    fun updateScanTime() {
        mViewModel.networkInfo.set( SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date()))
        mViewModel.costTime.set(formatElapsedTime((System.currentTimeMillis() - startTime) / 1000))
    }







    private companion object {
        const val NO_VALUE = 0
    }
}
