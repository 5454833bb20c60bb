package pro.clean.greatful.cleaner.ui.splash

import androidx.databinding.ObservableField
import pro.clean.greatful.cleaner.viewmodel.BaseViewModel

/** The ad screen shown on return from the background: its progress and whether the ad is there. */
class LoadViewModel : BaseViewModel() {
    @JvmField val loadTime = ObservableField(0)
    @JvmField val isLoaded = ObservableField(false)
}
