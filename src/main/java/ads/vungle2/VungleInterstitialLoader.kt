package ads.vungle2

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.google.ads.mediation.vungle.VungleMediationAdapter
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.mediation.MediationAppOpenAdConfiguration
import com.vungle.ads.AdConfig
import com.vungle.ads.InterstitialAd
import ads.vungle.AdLoadCallback

class VungleInterstitialLoader(
    val owner: LoadAction,
    val extras: Bundle,
    val context: Context,
    val placementId: String?
) : AdLoadCallback {
    /**
     * Failures are logged first and then forwarded unchanged to the owner's listener.
     */
    override fun onLoadFailed(error: AdError) {
        Log.w(VungleMediationAdapter.TAG, error.toString())
        owner.listener.onFailure(error)
    }

    override fun loadAd() {
        val adConfig = AdConfig()
        // Orientation is set only when the extras carry the key; otherwise AdConfig keeps its own
        // default. The fallback of 2 applies only if the stored value is not an Int.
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
        owner.configure(adConfig, configuration)
        // placementId!! throws NullPointerException when no placement id was given.
        owner.appOpenAd = InterstitialAd(
            context, placementId!!, adConfig
        )
        // The listener is attached before load(), so load callbacks reach the owner.
        owner.appOpenAd.setAdListener(owner)
        owner.appOpenAd.load(owner.buildRequest(configuration))
    }
}
