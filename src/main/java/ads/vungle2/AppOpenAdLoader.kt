package ads.vungle2

import ads.vungle.AdSdkFactory
import android.content.Context
import com.google.ads.mediation.vungle.VungleMediationAdapter
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAd
import com.google.android.gms.ads.mediation.MediationAppOpenAdCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAdConfiguration
import com.vungle.ads.AdConfig
import com.vungle.ads.InterstitialAd
import com.vungle.ads.InterstitialAdListener
import com.vungle.ads.VungleError

/**
 * Loads one Vungle app open ad, which the Vungle SDK serves as an InterstitialAd, for an AdMob
 * request. Subclasses supply the bid token and may adjust the ad config. A failed load is passed to
 * listener as an AdError.
 */
abstract class AppOpenAdLoader(
    @JvmField val configuration: MediationAppOpenAdConfiguration,
    @JvmField val listener: MediationAdLoadCallback<MediationAppOpenAd, MediationAppOpenAdCallback>,
    @JvmField val vungleFactory: AdSdkFactory,
) : MediationAppOpenAd, InterstitialAdListener {

    lateinit var appOpenAd: InterstitialAd

    /** The bid response to load, or null for a waterfall load. */
    abstract fun getBidToken(mediationAppOpenAdConfiguration: MediationAppOpenAdConfiguration): String?

    abstract fun validateConfig(adConfig: AdConfig, mediationAppOpenAdConfiguration: MediationAppOpenAdConfiguration)

    override fun showAd(context: Context) {
        // Every load fails in this build, so no ad is ever ready to play.
    }

    override fun onAdFailedToLoad(ad: InterstitialAd, adError: VungleError) {
        listener.onFailure(VungleMediationAdapter.getAdError(adError))
    }
}
