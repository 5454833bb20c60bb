/*
 * Takes app open ad loading unchanged from AppOpenAdLoader, passing it the mediation
 * configuration, load callback and SDK factory, and overrides two of its hooks: getBidToken
 * returns null for every configuration, and validateConfig has an empty body, so it neither checks
 * nor alters the AdConfig it is given.
 */
package ads.vungle3

import ads.vungle.AdSdkFactory
import ads.vungle2.AppOpenAdLoader
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAd
import com.google.android.gms.ads.mediation.MediationAppOpenAdCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAdConfiguration
import com.vungle.ads.AdConfig

/**
 * App open ad loader that provides no bid token and leaves the ad config unchanged.
 */
class VungleAppOpenAdAdapter(
    mediationAdConfiguration: MediationAppOpenAdConfiguration,
    mediationAdLoadCallback: MediationAdLoadCallback<MediationAppOpenAd, MediationAppOpenAdCallback>,
    vungleFactory: AdSdkFactory,
) : AppOpenAdLoader(mediationAdConfiguration, mediationAdLoadCallback, vungleFactory) {

    override fun getBidToken(mediationAppOpenAdConfiguration: MediationAppOpenAdConfiguration): String? {
        return null
    }

    override fun validateConfig(
        adConfig: AdConfig,
        mediationAppOpenAdConfiguration: MediationAppOpenAdConfiguration,
    ) {
    }
}
