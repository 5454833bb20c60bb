package pro.clean.greatful.cleaner.ui.main

import ads.manager.AdSize2
import adunit.AdUnit
import observable.ObservableField2
import observers.EventLiveData
import pro.clean.greatful.cleaner.data.bean.battery.BatteryInfo
import pro.clean.greatful.cleaner.viewmodel.BaseViewModel
import scene.AdScene

class MainViewModel : BaseViewModel() {
    /**
     * switchFragment sets selectedTab on every switch, while tabPosition is set only once in
     * onReady.
     */
    val selectedTab = ObservableField2(0)
    val tabPosition = ObservableField2(0)
    val hasFlag = ObservableField2(false)
    val isHomeTab = ObservableField2(false)
    val isScored = ObservableField2(false)

    val sizeText = ObservableField2("0B")
    val unitText = ObservableField2("MB")
    val cleanCount = ObservableField2(0)
    val scanType: AdScene = AdScene.JUNK_CLEAN_COMPLETE
    val bannerAdUnit: AdUnit = AdUnit.AD_UNIT_BANNER_CLEAN_COMPLETE
    val priority: AdSize2 = AdSize2.Max

    val statusText = ObservableField2("")
    val detailText = ObservableField2("")
    val currentPage = ObservableField2(AdScene.MY)
    val adUnit = ObservableField2(AdUnit.ALL)

    /**
     * handleIntent posts click actions here, and never posts empty strings.
     */
    val clickActionEvent = EventLiveData<String>()

    val batteryInfo = ObservableField2(BatteryInfo())
    val messageText = ObservableField2("")
    val progress = ObservableField2(0)

    /**
     * The activity sets this from notification permission and the current tab.
     */
    val notificationBannerVisible = ObservableField2(false)

    /** The drawer follows this field; the drawer's rate item closes it. */
    val isDrawerOpen = ObservableField2(false)

    /** The notification layer's bell swings while notifications are not allowed. */
    val isAnimating = ObservableField2(false)

    /** Battery current in mA, refreshed every second by the widget tab. */
    val batteryCurrent = ObservableField2(0.0)

    /** Set when the home gauge's details row is tapped. */
    val showDetails = ObservableField2(false)

    /** Set when a dialog opened from the My tab is dismissed. */
    val dialogDismissed = ObservableField2(false)

    public override fun onCleared() {
        super.onCleared()
    }
}
