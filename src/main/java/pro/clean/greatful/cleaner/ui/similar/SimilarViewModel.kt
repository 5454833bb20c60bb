package pro.clean.greatful.cleaner.ui.similar

import adunit.AdUnit
import scene.AdScene
import androidx.lifecycle.MutableLiveData
import ads.manager.AdSize2
import androidx.databinding.ObservableField
import pro.clean.greatful.cleaner.data.bean.DocumentInfo
import pro.clean.greatful.cleaner.viewmodel.BaseViewModel

/**
 * Similar photos. scanCount is the scan's progress (the scanner card hides at 100); scanner
 * receives the groups' rows (each group's photos, its best one unchecked) once the scan ends, an
 * empty list when it fails; totalSizeLiveData the size of the checked photos.
 */
class SimilarViewModel : BaseViewModel() {

    @JvmField val scanCount = ObservableField(0)
    @JvmField val selectedCount = ObservableField(0)
    @JvmField val statusText = ObservableField("")
    val scanner = MutableLiveData<List<DocumentInfo>>()
    val isEmpty = ObservableField(false)
    val totalSizeLiveData = MutableLiveData<Long>(0L)

    @JvmField val pageType = AdScene.PICTURES
    @JvmField val bannerAdUnit = AdUnit.AD_UNIT_BANNER_SIMILAR_IMAGE_SCANN
    @JvmField val nativeAdUnit = AdUnit.AD_UNIT_NATIVE_SIMILAR_IMAGE_SCANN
    @JvmField val adPosition = AdSize2.Max
}
