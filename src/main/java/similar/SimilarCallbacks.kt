package similar

import pro.clean.greatful.cleaner.ui.similar.SimilarAc
import pro.clean.greatful.cleaner.ui.similar.SimilarViewModel

/**
 * The Ref holders let the creator and this object share updates to startTime and selected.
 */
class SimilarCallbacks(
    val viewModel: SimilarViewModel,
    val startTime: kotlin.jvm.internal.Ref.LongRef,
    val selected: kotlin.jvm.internal.Ref.ObjectRef<*>,
): presenter.PresenterBase {

    /**
     * The screen that started the scan: set by SimilarAc on the callbacks it hands the cloud
     * client, read when the client's messages arrive.
     */
    lateinit var activity: SimilarAc
}
