/*
 * Connects AdMob native-ad callbacks to three caller lambdas and to AdMobCache state keyed by
 * adUnit. A click runs adLoadSuccess. A failed load clears the loading flag, notifies any pending
 * load listener and runs onAdLoad. An impression drops the cached native ad and runs adImpression.
 */
package ads

import adunit.AdUnit
import android.util.Log
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class NativeAdListener(
    private val adLoadSuccess: () -> Unit, private val adUnit: AdUnit,
    private val onAdLoad: () -> Unit,
    private val adImpression: () -> Unit): AdListener(
) {
    override fun onAdClicked() {
        super.onAdClicked()
        adLoadSuccess.invoke()
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        AdMobCache.loading[adUnit]=false
        // remove(...)?. calls the registered listener at most once, and does nothing if none was
        // registered.
        AdMobCache.loadListeners.remove(adUnit)?.onAdFailedToLoad()
        onAdLoad.invoke()
        Log.i("", "loadNative---native min fail ${loadAdError.message}")
    }

    override fun onAdImpression() {
        super.onAdImpression()
        Log.i("", "loadNative---native  min show ")
        AdMobCache.nativeAds.remove(adUnit)
        adImpression.invoke()
    }

    override fun onAdLoaded() {
        super.onAdLoaded()

    }

    override fun onAdOpened() {
        super.onAdOpened()

        Log.i("", "loadNative---native  success --${adUnit}")
    }


}
