/*
 * An empty view model subclass; every behaviour comes from BaseViewModel.
 */
package pro.clean.greatful.cleaner.ui.home

import pro.clean.greatful.cleaner.viewmodel.BaseViewModel

class HomeViewModel : BaseViewModel()
