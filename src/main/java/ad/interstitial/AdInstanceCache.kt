package ad.interstitial

import adunit.AdUnit
import com.anythink.interstitial.api.ATInterstitial

/**
 * The TopOn interstitial of each ad unit, from the start of its load until it fails or shows.
 */
object AdInstanceCache {
    @JvmField
    val instances = HashMap<AdUnit, ATInterstitial>()
}
