package pro.clean.greatful.cleaner.ui.network

import kotlinx.coroutines.Job
import androidx.databinding.ObservableField
import pro.clean.greatful.cleaner.viewmodel.BaseViewModel

/**
 * Speed test. isRunning switches the button text (start/stop); downloadSpeed is the last speed
 * sample and totalSize the bytes read so far, both formatted; progress is the percent of the file
 * read, of totalBytes (its length, null until the server gives one). downloadJob is the running
 * download on viewModelScope.
 */
class NetworkViewModel : BaseViewModel() {
    val isRunning = ObservableField(false)
    val uploadSpeed = ObservableField("")
    val downloadSpeed = ObservableField("")
    val totalSize = ObservableField("")
    val progress = ObservableField(0)
    val totalBytes = ObservableField<Long?>()
    var downloadJob: Job? = null
}
