/*
 * Relays full-screen events for an interstitial to caller lambdas and evicts the ad from
 * CacheStore once it either appears on screen or fails to show, so no cached entry outlives a
 * single display attempt.
 */
package ads3

import adunit.AdUnit
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class InterstitialShowCallback(
    val onClicked: () -> Unit,
    val onShowFailed: () -> Unit,
    val adKey: AdUnit,
    val onDismissed: () -> Unit,
    val onShown: () -> Unit,
) : FullScreenContentCallback() {
    override fun onAdClicked() {
        super.onAdClicked()
        onClicked()
    }

    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        // The cache is left untouched here because the entry was already evicted when the ad
        // appeared.
        onDismissed()
        Log.i("", "loadInterstitial---Intersti  show success")
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        super.onAdFailedToShowFullScreenContent(adError)
        Log.i("", "loadInterstitial---Intersti  show fail - ${adError.message}")
        onShowFailed()
        // Eviction runs after onShowFailed, so that callback can still read the cached ad for
        // adKey.
        CacheStore.entries.remove(adKey)
    }

    override fun onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent()
        // Eviction runs before onShown, so onShown already finds no cached ad for adKey.
        CacheStore.entries.remove(adKey)
        onShown()
    }


}
