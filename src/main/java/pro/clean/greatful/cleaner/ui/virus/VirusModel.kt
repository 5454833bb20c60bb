/*
 * Holds the screen state that KillVirusAc reads and writes. populateResults and finishScan set
 * progress, isEmpty and isError. scanState carries events that initView observes: ScanProgress
 * sets progress, and NoThreat or ThreatFound fill the result list.
 */
package pro.clean.greatful.cleaner.ui.virus

import adunit.AdUnit
import scene.AdScene
import ads.manager.AdSize2
import observers.EventLiveData
import androidx.databinding.ObservableField
import pro.clean.greatful.cleaner.viewmodel.BaseViewModel

class VirusModel : BaseViewModel() {

    var isAutoRefresh = false

    val progress = ObservableField(0)
    val iconRes = ObservableField(0)
    /**
     * Starts true, so the result rows stay hidden until populateResults finds something.
     */
    val isEmpty = ObservableField(true)
    val isError = ObservableField(false)
    val searchText = ObservableField("")

    val scanState = EventLiveData<VirusState>()
    val showAd = ObservableField(true)
    val scanType = AdScene.ANTI_VIRUS_SCANN
    val bannerAdUnit = AdUnit.AD_UNIT_BANNER_VIRUS
    val nativeScanAdUnit = AdUnit.AD_UNIT_NATIVE_VIRUS_SCANN
    val adPlatform = AdSize2.Max
    val completeType = AdScene.ANTI_VIRUS_COMPLETE
    val bannerCompleteAdUnit = AdUnit.AD_UNIT_BANNER_VIRUS_COMPLETE
    val nativeCompleteAdUnit = AdUnit.AD_UNIT_NATIVE_VIRUS_COMPLETE

}
