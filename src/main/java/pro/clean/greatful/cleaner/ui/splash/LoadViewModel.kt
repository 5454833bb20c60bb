package pro.clean.greatful.cleaner.ui.splash

import observable.ObservableField2
import pro.clean.greatful.cleaner.viewmodel.BaseViewModel

/** The ad screen shown on return from the background: its progress and whether the ad is there. */
class LoadViewModel : BaseViewModel() {
    @JvmField val loadTime = ObservableField2(0)
    @JvmField val isLoaded = ObservableField2(false)
}
