/*
 * Holds the observable state of the wifi scan screen, which the activity sets and the layout
 * binds: progress, icon, name, timestamps and cost time. It also holds fixed ad scene, ad unit and
 * size values.
 */
package pro.clean.greatful.cleaner.ui.wifi

import adunit.AdUnit
import app.clean.helpers.FileUtils.getDeviceModel
import scene.AdScene
import java.text.SimpleDateFormat
import java.util.Date
import androidx.databinding.ObservableField
import pro.clean.greatful.cleaner.viewmodel.BaseViewModel
import ads.manager.AdSize2

/**
 * Wifi Scan
 */
class WifiViewModel : BaseViewModel() {
    /**
     * Progress from 0 to 100: WifiAc adds 2 on each of its 50 ticks.
     */
    @JvmField val signalLevel = ObservableField<Int>(0)
    @JvmField val iconRes = ObservableField<Int>(0)
    @JvmField val wifiName = ObservableField<String>(getDeviceModel())
    /**
     * Formatted once, at construction.
     */
    @JvmField val scanTime = ObservableField<String>( SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date()))
    @JvmField val networkInfo = ObservableField<String>("")
    @JvmField val costTime = ObservableField<String>("")


    @JvmField val scanType = AdScene.WIFI_SCAN
    @JvmField val bannerAdUnit = AdUnit.AD_UNIT_BANNER_WIFI_SCANN
    @JvmField val nativeAdUnit = AdUnit.AD_UNIT_NATIVE_WIFI_SCANN
    @JvmField val priority = AdSize2.Max
}
