package ui.my

import adlistener.NativeAdListener
import adunit.AdUnit

/**
 * Native-ad listener of the my tab: once the ad has loaded, the card is pointed at its unit and
 * shows it. Without an ad the card stays empty.
 */
class OnReadyCallback(private val fragment: MyFragment) : NativeAdListener {
    override fun onAdLoaded() {
        fragment.mViewModel.adUnit.set(AdUnit.AD_UNIT_NATIVE_MY)
    }

    override fun onAdFailedToLoad() {}

    override fun onAdClicked() {}
}
