package app.home

import androidx.databinding.ObservableField
import pro.clean.greatful.cleaner.ui.main.MainViewModel

/**
 * Clicks of the storage gauge: the details row (through [viewModel]), and the gauge and its button,
 * which start the junk clean the way a home entry does.
 */
class HomeActions(private val fragment: HomeFragment) {
    val viewModel = ObservableField<MainViewModel>(fragment.mViewModel)

    fun onAction() {
        fragment.mViewModel.clickActionEvent.postValue("greatful_junk_clean")
    }
}
