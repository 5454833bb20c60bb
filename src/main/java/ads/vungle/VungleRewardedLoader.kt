/*
 * Acts on the result of Vungle initialization for a rewarded request. On success it builds a
 * RewardedAd for the placement with the adapter's AdConfig, makes the adapter its listener, sets
 * the user id and starts loading. On failure it logs the error and passes it to onFailure of the
 * object that b(adapter) returns.
 */
package ads.vungle

import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.google.ads.mediation.vungle.VungleMediationAdapter
import com.google.android.gms.ads.AdError
import com.vungle.ads.AdConfig
import com.vungle.ads.RewardedAd

class VungleRewardedLoader(
    val adapter: VungleMediationAdapter,
    val context: Context,
    val placementId: String
) : InitCallback {

    override fun onSuccess() {
        val adConfig: AdConfig = VungleMediationAdapter.a(adapter)
        VungleMediationAdapter.f(adapter, RewardedAd(context, placementId, adConfig))
        VungleMediationAdapter.c(adapter).adListener = adapter
        // The user id is set only when non-empty, and before load is called.
        if (!TextUtils.isEmpty(VungleMediationAdapter.d(adapter))) {
            VungleMediationAdapter.c(adapter).setUserId(VungleMediationAdapter.d(adapter))
        }
        VungleMediationAdapter.c(adapter).load(null)
    }

    override fun onFailure(error: AdError) {
        Log.w(VungleMediationAdapter.TAG, error.toString())
        VungleMediationAdapter.b(adapter).onFailure(error)
    }
}
