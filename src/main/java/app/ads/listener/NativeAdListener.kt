package app.ads.listener

/**
 * Registered for an ad unit while its ad loads: told to show the ad once it is there, that the
 * load is still running, or to show a cached ad again.
 */
interface NativeAdListener {
    fun showBanner()

    fun onBannerClosed()

    fun reloadBanner()
}
