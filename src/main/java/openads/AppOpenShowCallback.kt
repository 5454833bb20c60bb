/*
 * Forwards the full-screen events of an app open ad to the four supplied callbacks and keeps the
 * AdMobOpenAdCache flags in step. A failed show clears isShowing before the fail callback runs. A
 * shown ad runs the shown callback first, then clears isShowing and the cached ad.
 */
package openads

import ad.open.OpenDismissedCallback
import ad.open.OpenLoadFailCallback
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class AppOpenShowCallback(
    val onClickCallback: () -> Unit,
    val onDismissCallback: OpenDismissedCallback,
    val onFailCallback: OpenLoadFailCallback,
    val onShownCallback: () -> Unit
) : FullScreenContentCallback() {
    override fun onAdClicked() {
        super.onAdClicked()
        onClickCallback.invoke()
    }

    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        Log.i("", "onAdFailedToLoad---" + "show open Ad  onAdDismissedFullScreenContent ")

        // Dismissal leaves the cache fields as they are; only the shown and failed paths change
        // them.
        onDismissCallback.invoke()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        super.onAdFailedToShowFullScreenContent(adError)
        AdMobOpenAdCache.isShowing = false
        Log.i("", "onAdFailedToLoad---" + "showAd " + adError.message)
        onFailCallback.invoke()
    }

    /**
     * Adds nothing beyond the base implementation, so an impression reaches none of the supplied
     * callbacks.
     */
    override fun onAdImpression() {
        super.onAdImpression()
    }

    override fun onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent()

        onShownCallback.invoke()
        // After showing, the cache drops the ad, so AdMobOpenAdCache.appOpenAd stays null until a
        // later load stores one.
        AdMobOpenAdCache.isShowing = false
        AdMobOpenAdCache.appOpenAd = null
    }
}
