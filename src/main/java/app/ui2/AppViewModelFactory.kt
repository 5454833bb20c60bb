/*
 * Gives out one shared MainViewModel and one shared PhotoViewModel, creating each on first request
 * and keeping it in the factory. Other classes fall back to the default no-arg construction. With
 * the single instance in the companion, owners that use it share the same view models.
 */
package app.ui2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import pro.clean.greatful.cleaner.ui.img.PhotoViewModel
import pro.clean.greatful.cleaner.ui.main.MainViewModel

class AppViewModelFactory: ViewModelProvider.NewInstanceFactory() {

    companion object{
        @JvmField
        var instance: AppViewModelFactory? = AppViewModelFactory()
    }
    var mainViewModelInstance: MainViewModel? = null
    var photoViewModelInstance: PhotoViewModel? = null


    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Also true for supertypes, so requesting ViewModel itself returns the MainViewModel.
        if (modelClass.isAssignableFrom(MainViewModel::class.java)) {
            mainViewModelInstance?.let {
                return it as T
            } ?: MainViewModel().let {
                mainViewModelInstance = it
                return(it as T)
            }

        } else if (modelClass.isAssignableFrom(PhotoViewModel::class.java)) {
            photoViewModelInstance?.let {
                return it as T
            } ?: PhotoViewModel().let {
                photoViewModelInstance = it
                return(it as T)
            }
        }else {
            return super.create(modelClass)
        }
    }
}
