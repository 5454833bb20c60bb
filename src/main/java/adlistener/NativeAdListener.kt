package adlistener

/**
 * Told once how a native ad load asked for with NativeAdManager.load ended, and of clicks.
 */
interface NativeAdListener {
    fun onAdLoaded()

    fun onAdFailedToLoad()

    fun onAdClicked()
}
