package ads.vungle

import com.google.android.gms.ads.AdError

/**
 * Told once how a VungleInitializer.initialize call ended.
 */
interface InitCallback {
    fun onSuccess()

    fun onFailure(error: AdError)
}
