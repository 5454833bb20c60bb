/*
 * Holds the large-file screen's state and runs its scan: scanFiles hands the context, the filter
 * values and this model to documentSearchTask on the IO dispatcher. The activity observes
 * scanDoneEvent and deleteDoneEvent. Unlike CleanViewModel, the ad units here are plain constants
 * and do not change during a scan.
 */
package pro.clean.greatful.cleaner.ui.file

import adunit.AdUnit
import scene.AdScene
import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import ads.manager.AdSize2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.file.ui.documentSearchTask
import query.FileType
import androidx.databinding.ObservableField
import observers.EventLiveData
import pro.clean.greatful.cleaner.viewmodel.BaseViewModel
class BigDocumentViewModel : BaseViewModel() {

    val fileTypeState = ObservableField(0)
    val sortTypeState = ObservableField(0)
    val searchVisible = ObservableField(false)
    val scanDoneEvent = EventLiveData<List<Any>>()
    val scannedSize = MutableLiveData<Long>(0L)
    val deleteDoneEvent = EventLiveData<Boolean>()

    var isDeleting = false

    val reportFunction = AdScene.LARGE_FILE
    val bannerAdUnit = AdUnit.AD_UNIT_BANNER_LARGE_FILE_SCANN
    val nativeAdUnit = AdUnit.AD_UNIT_NATIVE_LARGE_FILE_SCANN
    val maxAdSize = AdSize2.Max


    /**
     * Each call starts a separate coroutine on the IO dispatcher. This method never reads
     * a guard flag, so repeated calls run scans side by side.
     */
    fun scanFiles(context: Context, fileUri: FileType, minSize: Long, startTime: Long) {
        Log.i("", "scannerFile-----${fileUri.name}---${minSize}----${startTime}")
        // The scan lives in viewModelScope, so it is cancelled when this model is cleared, not
        // when the activity is recreated. The passed context is held for that whole time.
        viewModelScope.launch(Dispatchers.IO) {
            documentSearchTask(context, fileUri, minSize, startTime, this@BigDocumentViewModel)
        }
    }

}
