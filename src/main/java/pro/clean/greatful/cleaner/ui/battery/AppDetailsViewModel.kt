/*
 * Holds the app usage screen's state: the today label text, the event stream that carries loaded
 * results to the activity, and a permission flag.
 */
package pro.clean.greatful.cleaner.ui.battery

import androidx.databinding.ObservableField
import pro.clean.greatful.cleaner.viewmodel.BaseViewModel
import observers.EventLiveData

class AppDetailsViewModel : BaseViewModel() {
    val todayText = ObservableField("")

    val permissionEvent = EventLiveData<Any>()

    val isPermissionGranted = ObservableField(false)
}
