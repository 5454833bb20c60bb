/*
 * Receives the result of an app open ad load and updates the shared AdMobOpenAdCache state. A
 * failure clears isLoading and calls the fail callback. A success counts only while isLoading is
 * still true: it stores the ad and its load time in epoch milliseconds, then calls the success
 * callback.
 */
package openads

import ad.open.AdMobLoadSuccess
import ad.open.OpenLoadFailCallback
import android.util.Log
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import java.util.Date

class AppOpenLoadCallback(
    val onFailedCallback: OpenLoadFailCallback,
    val onLoadedCallback: AdMobLoadSuccess
) : AppOpenAd.AppOpenAdLoadCallback() {

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        Log.i("OpenMobImpl", "onAdFailedToLoad---" + "open  ${loadAdError.message} ${loadAdError.responseInfo}")
        AdMobOpenAdCache.isLoading = false
        onFailedCallback.invoke()
    }

    override fun onAdLoaded(ad: AppOpenAd) {
        // If isLoading is already false, the loaded ad is dropped and no callback runs.
        if (AdMobOpenAdCache.isLoading) {
            AdMobOpenAdCache.isLoading = false
            AdMobOpenAdCache.appOpenAd = ad
            AdMobOpenAdCache.loadTime = Date().time
            Log.i("OpenMobImpl", "onAdLoaded---" + "open  ${ad.responseInfo}")
            onLoadedCallback.invoke(ad)
        }
    }

}
