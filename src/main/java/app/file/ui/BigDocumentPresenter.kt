package app.file.ui

import pro.clean.greatful.cleaner.ui.file.BigDocumentManagerAc

/**
 * Clicks of the big-file screen: the back arrow leaves as the back key does; the delete button
 * (BigDocumentBinding) asks through a ChoiceDialog on [activity].
 */
class BigDocumentPresenter(val activity: BigDocumentManagerAc) {
    fun onThumbClick() {
        activity.onBackPressed()
    }
}
