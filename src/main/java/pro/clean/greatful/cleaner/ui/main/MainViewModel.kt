package pro.clean.greatful.cleaner.ui.main

import ads.manager.AdSize2
import adunit.AdUnit
import androidx.databinding.ObservableField
import observers.EventLiveData
import pro.clean.greatful.cleaner.data.bean.battery.BatteryInfo
import pro.clean.greatful.cleaner.viewmodel.BaseViewModel
import scene.AdScene

class MainViewModel : BaseViewModel() {
    /**
     * switchFragment sets selectedTab on every switch, while tabPosition is set only once in
     * onReady.
     */
    val selectedTab = ObservableField(0)
    val tabPosition = ObservableField(0)
    val hasFlag = ObservableField(false)
    val isHomeTab = ObservableField(false)
    val isScored = ObservableField(false)

    val sizeText = ObservableField("0B")
    val unitText = ObservableField("MB")
    val cleanCount = ObservableField(0)
    val scanType: AdScene = AdScene.JUNK_CLEAN_COMPLETE
    val bannerAdUnit: AdUnit = AdUnit.AD_UNIT_BANNER_CLEAN_COMPLETE
    val priority: AdSize2 = AdSize2.Max

    val statusText = ObservableField("")
    val detailText = ObservableField("")
    val currentPage = ObservableField(AdScene.MY)
    val adUnit = ObservableField(AdUnit.ALL)

    /**
     * handleIntent posts click actions here, and never posts empty strings.
     */
    val clickActionEvent = EventLiveData<String>()

    val batteryInfo = ObservableField(BatteryInfo())
    val messageText = ObservableField("")
    val progress = ObservableField(0)

    /**
     * The activity sets this from notification permission and the current tab.
     */
    val notificationBannerVisible = ObservableField(false)

    /** The drawer follows this field; the drawer's rate item closes it. */
    val isDrawerOpen = ObservableField(false)

    /** The notification layer's bell swings while notifications are not allowed. */
    val isAnimating = ObservableField(false)

    /** Battery current in mA, refreshed every second by the widget tab. */
    val batteryCurrent = ObservableField(0.0)

    /** Set when the home gauge's details row is tapped. */
    val showDetails = ObservableField(false)

    /** Set when a dialog opened from the My tab is dismissed. */
    val dialogDismissed = ObservableField(false)

    public override fun onCleared() {
        super.onCleared()
    }
}
