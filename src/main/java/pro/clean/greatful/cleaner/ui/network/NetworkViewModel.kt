package pro.clean.greatful.cleaner.ui.network

import kotlinx.coroutines.Job
import observable.ObservableField2
import pro.clean.greatful.cleaner.viewmodel.BaseViewModel

/**
 * Speed test. isRunning switches the button text (start/stop); downloadSpeed is the last speed
 * sample and totalSize the bytes read so far, both formatted; progress is the percent of the file
 * read, of totalBytes (its length, null until the server gives one). downloadJob is the running
 * download on viewModelScope.
 */
class NetworkViewModel : BaseViewModel() {
    val isRunning = ObservableField2(false)
    val uploadSpeed = ObservableField2("")
    val downloadSpeed = ObservableField2("")
    val totalSize = ObservableField2("")
    val progress = ObservableField2(0)
    val totalBytes = ObservableField2<Long?>(null)
    var downloadJob: Job? = null
}
