package pro.clean.greatful.cleaner.ui.splash

import androidx.databinding.ObservableField
import pro.clean.greatful.cleaner.viewmodel.BaseViewModel

/**
 * State of the consent and splash screens: the agree box (isLoaded), whether the user agreed on an
 * earlier start (isFirstStart), the progress count and the status line under it.
 */
class SplashViewModel : BaseViewModel() {
    @JvmField val statusText = ObservableField("")
    @JvmField val isLoaded = ObservableField(false)
    @JvmField val count = ObservableField(0)
    @JvmField val isFirstStart = ObservableField(false)
}
