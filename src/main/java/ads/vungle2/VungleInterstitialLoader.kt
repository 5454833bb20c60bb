/*
 * Handles the result of an SDK init request for an app-open slot served as an interstitial. On
 * failure it logs the error and forwards it to the owner's listener. On success it builds an
 * AdConfig, has the owner validate it, then creates, wires and loads the ad on the owner.
 */
package ads.vungle2

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.google.ads.mediation.vungle.VungleMediationAdapter
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.mediation.MediationAppOpenAdConfiguration
import com.vungle.ads.AdConfig
import com.vungle.ads.InterstitialAd
import ads.vungle.InitCallback

class VungleInterstitialLoader(
    val owner: AppOpenAdLoader,
    val extras: Bundle,
    val context: Context,
    val placementId: String?
) : InitCallback {
    override fun onFailure(error: AdError) {
        Log.w(VungleMediationAdapter.TAG, error.toString())
        owner.listener.onFailure(error)
    }

    override fun onSuccess() {
        val adConfig = AdConfig()
        // Orientation is set only when the extras carry the key; otherwise the AdConfig keeps its
        // own default.
        if (extras.containsKey("adOrientation")) {
            adConfig.setAdOrientation(
                extras.getInt(
                    "adOrientation",
                    2
                )
            )
        }
        val configuration: MediationAppOpenAdConfiguration =
            owner.configuration
        owner.validateConfig(adConfig, configuration)
        // placementId must be non-null here, or `!!` throws.
        owner.appOpenAd = InterstitialAd(
            context, placementId!!, adConfig
        )
        // The owner is attached as listener before load so that load events reach it.
        owner.appOpenAd.setAdListener(owner)
        owner.appOpenAd.load(owner.getBidToken(configuration))
    }
}
