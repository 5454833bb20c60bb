/*
 * Starts the Vungle SDK once and passes the outcome to every caller that asked while the start was
 * running. initialize answers at once if the SDK is already up. Otherwise the first caller sets
 * the flag, copies the COPPA choice from the AdMob request configuration and starts the SDK with
 * this object as listener, while later callers are only queued. onSuccess or onError then notifies
 * all queued callbacks, empties the queue and resets the flag.
 */
package ads.vungle

import android.content.Context
import com.google.ads.mediation.vungle.VungleMediationAdapter
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_FALSE
import com.google.android.gms.ads.RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE
import com.vungle.ads.InitializationListener
import com.vungle.ads.VungleAds
import com.vungle.ads.VungleError
import com.vungle.ads.VunglePrivacySettings
import java.util.concurrent.atomic.AtomicBoolean

object VungleInitializer : InitializationListener {
    /**
     * True while an SDK start is in flight; getAndSet lets only one caller see false and begin it.
     */
    val initialized: AtomicBoolean = AtomicBoolean(false)
    val pendingCallbacks: MutableList<InitCallback> = mutableListOf()

    init {
        // Report the AdMob wrapper and the adapter version to the Vungle SDK.
        VungleAds.setIntegrationName(VungleAds.WrapperFramework.admob, "7.4.0.1".replace('.', '_'))
    }

    @JvmStatic
    fun setCoppaStatus(coppa: Int) {
        // Any other value, such as an unspecified tag, leaves the Vungle COPPA setting as it was.
        when (coppa) {
            TAG_FOR_CHILD_DIRECTED_TREATMENT_FALSE -> VunglePrivacySettings.setCOPPAStatus(false)
            TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE -> VunglePrivacySettings.setCOPPAStatus(true)
            else -> { /* do nothing */ }
        }
    }

    fun initialize(appId: String, context: Context, callback: InitCallback) {
        if (VungleAds.isInitialized()) {
            callback.onSuccess()
            return
        }

        // Callers arriving before the listener fires find true here and wait in the queue instead
        // of starting a second init.
        if (initialized.getAndSet(true)) {
            pendingCallbacks.add(callback)
            return
        }

        val coppa = MobileAds.getRequestConfiguration().tagForChildDirectedTreatment
        setCoppaStatus(coppa)

        VungleAds.init(context, appId, this)
        pendingCallbacks.add(callback)
    }

    override fun onSuccess() {
        for (pendingCallback in pendingCallbacks) pendingCallback.onSuccess()
        pendingCallbacks.clear()
        // Clearing the flag lets a later initialize try again after an error; after success, the
        // isInitialized check answers first.
        initialized.set(false)
    }

    override fun onError(vungleError: VungleError) {
        val error: AdError = VungleMediationAdapter.getAdError(vungleError)
        for (pendingCallback in pendingCallbacks) pendingCallback.onFailure(error)
        pendingCallbacks.clear()
        initialized.set(false)
    }
}
