package app.clean.callbacks

import pro.clean.greatful.cleaner.ui.clean.CleanAc
import scan.ProgressModel

/**
 * Click handler of the clean screen (variable 8): the back icon, and the clean button, which the
 * binding runs against [activity]. Also handed to the scanner layout as its ProgressModel.
 */
class CleanPresenter(val activity: CleanAc) : ProgressModel {

    /** Back goes through the activity, so it is swallowed while the scan runs. */
    fun onBackClick() {
        activity.onBackPressed()
    }
}
