package pro.clean.greatful.cleaner.ui.splash

import observable.ObservableField2
import pro.clean.greatful.cleaner.viewmodel.BaseViewModel

/**
 * State of the consent and splash screens: the agree box (isLoaded), whether the user agreed on an
 * earlier start (isFirstStart), the progress count and the status line under it.
 */
class SplashViewModel : BaseViewModel() {
    @JvmField val statusText = ObservableField2("")
    @JvmField val isLoaded = ObservableField2(false)
    @JvmField val count = ObservableField2(0)
    @JvmField val isFirstStart = ObservableField2(false)
}
