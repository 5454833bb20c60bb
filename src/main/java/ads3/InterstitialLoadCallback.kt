/*
 * Feeds the result of an interstitial load into the shared CacheStore keyed by ad unit. A
 * successful load stores the ad under adKey before onLoaded runs, while a failure evicts that key
 * first, so a failed reload leaves no ad cached for that unit.
 */
package ads3

import adunit.AdUnit
import android.util.Log
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import java.util.Date

class InterstitialLoadCallback(
    val onFailed: () -> Unit,
    val onLoaded: (interstitialAd: InterstitialAd) -> Unit,
    val adKey: AdUnit,
) : InterstitialAdLoadCallback() {

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        Log.i("","loadInterstitial---Intersti  error ${loadAdError.message}")
        CacheStore.entries.remove(adKey)
        onFailed()

    }

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        super.onAdLoaded(interstitialAd)
        Log.i("", "loadInterstitial---Intersti  succerr")
        CacheStore.entries[adKey] = interstitialAd
        onLoaded(interstitialAd)
        // The current epoch milliseconds are recorded only on success, and only after onLoaded has
        // returned.
        CacheStore.lastPruneTime = Date().time

    }
}
