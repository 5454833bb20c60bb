package similar

import pro.clean.greatful.cleaner.ui.similar.SimilarAc

/**
 * Click handler of the similar-photos screen (variable 8): the back icon leaves as the back key
 * does, so it is swallowed while the scan runs.
 */
class SimilarListState(val activity: SimilarAc) {
    fun onImageClick() {
        activity.onBackPressed()
    }
}
