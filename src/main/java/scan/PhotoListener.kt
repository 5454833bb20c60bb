package scan

/**
 * Handler of the compress strength card (compress_strength): a strength chosen (the ratio of the
 * size kept: 0.8, 0.5 or 0.2), the card closed, and its compress button.
 */
interface PhotoListener {
    fun onProgress(progress: Double)

    fun onStopped()

    fun onComplete()
}
