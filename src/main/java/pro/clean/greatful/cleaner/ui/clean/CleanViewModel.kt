/*
 * Holds the junk-clean screen's state. CleanAc writes progress and the ad units, JunkScanCoroutine
 * receives this model, and the two EventLiveData fields carry scan results and the clean outcome
 * back to the activity.
 */
package pro.clean.greatful.cleaner.ui.clean

import adunit.AdUnit
import scene.AdScene
import androidx.lifecycle.MutableLiveData
import ads.manager.AdSize2
import androidx.databinding.ObservableField
import observers.EventLiveData
import pro.clean.greatful.cleaner.data.bean.CleanFileTrashInfo
import pro.clean.greatful.cleaner.viewmodel.BaseViewModel
/**
 * canClean starts true and totalSize starts at 0 until a scan reports otherwise.
 */
class CleanViewModel : BaseViewModel() {

    val progress = ObservableField(0)
    val scanDoneEvent = EventLiveData<List<CleanFileTrashInfo>>()
    val totalSize = MutableLiveData<Long>(0L)
    val canClean = ObservableField(true)
    val cleanDoneEvent = EventLiveData<Boolean>()

    var isCleaning = false

    val reportFunction = AdScene.JUNK_CLEAN

    /**
     * Both fields start as AdUnit.ALL, and startScan switches them to the scanning units.
     */
    val bannerAdUnit = ObservableField(AdUnit.ALL)
    val nativeAdUnit = ObservableField(AdUnit.ALL)
    val maxAdSize = AdSize2.Max

}
