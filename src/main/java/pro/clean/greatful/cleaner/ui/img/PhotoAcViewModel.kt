/*
 * Holds the bindable state of a photo list screen and starts a background deletion run over the
 * given items. processItems always resets animRes to the delete animation. Only on its first call
 * does it launch DeleteSelectedJob on the IO dispatcher in viewModelScope, passing the iterator,
 * this model and the context. The job is kept in scanJob, and it is cancelled along with
 * viewModelScope when the model is cleared.
 */
package pro.clean.greatful.cleaner.ui.img

import android.content.Context
import androidx.lifecycle.viewModelScope
import androidx.databinding.ObservableField
import app.photo.DeleteSelectedJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import observers.EventLiveData
import pro.clean.greatful.cleaner.R
import pro.clean.greatful.cleaner.data.bean.DocumentInfo
import pro.clean.greatful.cleaner.viewmodel.BaseViewModel

class PhotoAcViewModel : BaseViewModel() {
    @JvmField val allSelected = ObservableField(true)
    @JvmField val compressMode = ObservableField(false)
    @JvmField val selectedCount = ObservableField(0)
    @JvmField val dataType = ObservableField("")
    @JvmField val totalSize = ObservableField(0L)
    @JvmField val savedSize = ObservableField(0L)
    @JvmField val compressRatio = ObservableField(0.5)
    @JvmField val compressEnabled = ObservableField(false)
    @JvmField val isProcessing = ObservableField(false)
    @JvmField val animRes = ObservableField(R.drawable.delete_anim)
    @JvmField val deleteEnabled = ObservableField(false)
    @JvmField val isFinished = ObservableField(false)
    @JvmField val resultVisible = ObservableField(false)
    @JvmField val rewardEvent: EventLiveData<Any> = EventLiveData<Any>()
    /**
     * Set by the first processItems call and never cleared here, so one model starts one job at
     * most.
     */
    var started = false
    var scanJob: Job? = null


    fun processItems(
        context: Context,
        list: MutableIterator<DocumentInfo>
    ) {
        // This runs before the started check, so repeated calls still reset the animation.
        animRes.set(R.drawable.delete_anim)
        if (started) {
            return
        }
        started = true
        scanJob = viewModelScope.launch(Dispatchers.IO) {
            DeleteSelectedJob(list, this@PhotoAcViewModel, context).execute(this)
        }
    }
}
