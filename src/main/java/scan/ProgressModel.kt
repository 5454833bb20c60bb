package scan

/**
 * Click handler of the scan and result cards: the result card's button calls onActionClick, the
 * progress card's image onImageClick, the complete screen's back icon onDone. A handler overrides
 * the ones its card has.
 */
interface ProgressModel {
    fun onActionClick() {}

    fun onImageClick() {}

    fun onDone() {}
}
