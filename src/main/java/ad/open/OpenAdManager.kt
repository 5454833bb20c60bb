/*
 * Loads and shows one app-open ad through whichever mediation the remote config's ad_mediation
 * field names: TopOn splash ads for "topon", AdMob app-open ads for "admob". Every call re-reads
 * the config and the "ad_unit_open_app_open" unit, then hands local functions as callbacks to
 * listener adapters, so each callback closes over that call's scene and start time. Load and show
 * share state through the TopOnSplashCache and AdMobOpenAdCache objects: loadAd sets isLoading
 * (and for TopOn stores the ad object), while showAd claims isShowing under a lock on the cache
 * before showing. The OpenAdListener hears onLoaded or onLoadFailed from loading, and onFinished
 * whenever a show ends or cannot start.
 */
package ad.open

import scene.AdScene
import adunit.AdUnit
import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.ViewGroup
import ads.listener.OpenAdListener
import config.RemoteConfig
import app.revenue.PaidEventReporter
import com.anythink.core.api.ATShowConfig
import com.anythink.splashad.api.ATSplashAd
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import openads.AdMobOpenAdCache
import openads.AppOpenLoadCallback
import openads.AppOpenShowCallback
import splash.SplashAdListener
import splash.TopOnLoadListener
import splash.TopOnSplashCache
import java.util.Date

class OpenAdManager : AdUtils() {


    /**
     * Every callback null-checks this, so with no listener the ad flow still runs but nobody is
     * told of its outcome.
     */
    var listener: OpenAdListener? = null

    /**
     * The AdMob branch dereferences context with !!, so it needs a non-null context; the TopOn
     * branch passes it through unchecked.
     */
    fun loadAd(context: Context?, from: AdScene) {
        val adConfig = getAdConfig()
        val ad_mediation: String =
            getAdMediation(adConfig)
        val ad_field: String =
            getJsonString(adConfig, "ad_unit_open_app_open")
        // Captured and updated by the local loadSuccess functions: a start at 1000 ms and a
        // success at 3500 ms reports "2500".
        var currentTimeStamp = Date().getTime()
        com.bumptech.glide.d.t("open_ad_begin_load")
        Log.i(
            "OpenManagerImpl",
            "onAdFailedToLoad----addd " + ad_field + "  " + ad_mediation + "  " + adConfig
        )

        // Any other mediation value, including "null" from a failed parse, loads nothing and
        // reports a failed load.
        if (ad_mediation == "topon") {
            fun loadSuccess() {
                if (listener != null) {
                    listener!!.onLoaded()
                }
                val loadedTimeStamp = Date().getTime()
                com.bumptech.glide.d.v(
                    "open_load_ad_time",
                    "time",
                    (loadedTimeStamp - currentTimeStamp).toString()
                )
                currentTimeStamp = loadedTimeStamp
                com.bumptech.glide.d.t("open_" + from.label + "_ad_load_success")
            }

            fun loadFail() {
                if (listener != null) {
                    listener!!.onLoadFailed()
                }
                com.bumptech.glide.d.t("open_" + from.label + "_ad_load_failure")
            }

            Log.i("", "onAdFailedToLoad-- add  " + ad_field)
            // While a load is already running the call returns without any listener callback, so a
            // caller waiting on this call hears nothing from it.
            if (TopOnSplashCache.isLoading) {
                return
            }
            TopOnSplashCache.isLoading = true

            // With an ad already ready, no new request is made and onLoadFailed is reported
            // instead of onLoaded.
            if (TopOnSplashCache.isReady()) {
                loadFail()
            } else {
                Log.i("", "onAdFailedToLoad-- start")
                // TopOnLoadListener takes success first and failure second; AppOpenLoadCallback
                // below takes them in the reverse order.
                val splashAd = ATSplashAd(
                    context, ad_field, TopOnLoadListener(
                        ::loadSuccess, ::loadFail
                    )
                )
                // Stored before loadAd so showAd can reach the same object through the cache.
                TopOnSplashCache.splashAd = splashAd

                splashAd.loadAd()
            }
        } else if (ad_mediation == "admob") {

            fun loadSuccess(ad: AppOpenAd) {
                if (listener != null) {
                    listener!!.onLoaded()
                }

                // Revenue reporting is tied to this ad instance and uses from.name, whereas the
                // event names here use from.label.
                ad.setOnPaidEventListener(
                    PaidEventReporter(
                        from.name,
                        AdUnit.AD_UNIT_OPEN_APP_OPEN
                    )
                )

                val loadedTimeStamp = Date().getTime()
                com.bumptech.glide.d.v(
                    "open_load_ad_time",
                    "time",
                    (loadedTimeStamp - currentTimeStamp).toString()
                )
                currentTimeStamp = loadedTimeStamp
                com.bumptech.glide.d.t("open_" + from.label + "_ad_load_success")
            }

            fun loadFail() {
                if (listener != null) {
                    listener!!.onLoadFailed()
                }
                com.bumptech.glide.d.t("open_" + from.label + "_ad_load_failure")
            }


            Log.i(
                "OpenMobImpl",
                "loadOpen-- open add " + AdMobOpenAdCache.isLoading + " " + AdMobOpenAdCache.isReady() + "  " + ad_field
            )
            if (AdMobOpenAdCache.isLoading) {
                return
            }

            AdMobOpenAdCache.isLoading = true

            if (AdMobOpenAdCache.isReady()) {
                loadFail()
            } else {
                val request = AdManagerAdRequest.Builder().build()

                AppOpenAd.load(
                    context!!,
                    ad_field,
                    request,
                    AppOpenLoadCallback(
                        ::loadFail, ::loadSuccess
                    )
                )
            }
        } else {
            // No mediation to load from: the waiting screen is told at once.
            listener?.onLoadFailed()
        }
    }

    fun showAd(mActivity: Activity?, from: AdScene) {
        val adConfig: String = getAdConfig()
        val ad_mediation: String =
            getAdMediation(adConfig)
        val ad_field: String =
            getJsonString(adConfig, "ad_unit_open_app_open")
        Log.i("", "showopen-----" + ad_field)
        if (ad_mediation == "topon") {
            // Used where no ad can be shown: the listener is simply told the flow is finished.
            fun available() {
                if (listener != null) {
                    listener!!.onFinished()
                }
            }

            fun click() {
                com.bumptech.glide.d.t("open_" + from.label + "_ad_click")
            }

            // When enable_ad_pre_load is on, a reload starts before the listener is told, reusing
            // the activity as the load context. This close event is built from from itself rather
            // than from.label.
            fun dismissed() {
                if (RemoteConfig.getInstance().getBoolean("enable_ad_pre_load")) {
                    loadAd(mActivity, from)
                }
                if (listener != null) {
                    listener!!.onFinished()
                }
                com.bumptech.glide.d.t("open_" + from + "_ad_close")
            }

            fun showSuccess() {
                com.bumptech.glide.d.t("open_" + from.label + "_ad_show_success")
            }

            // Locks on the cache object while showing
            synchronized(TopOnSplashCache) {
                Log.i(
                    "",
                    "onAdFailedToLoad---show open Ad " + TopOnSplashCache.isShowing + "  -- " + TopOnSplashCache.isReady() + "  " + (TopOnSplashCache.splashAd == null)
                )
                // Checking and setting isShowing inside the lock means two overlapping calls
                // cannot both show; the second is sent onFinished at once.
                if (TopOnSplashCache.isShowing) {
                    available()
                    return
                }
                TopOnSplashCache.isShowing = true
                if (!TopOnSplashCache.isReady()) {
                    TopOnSplashCache.isShowing = false
                    available()
                    return
                }
                Log.i("", "onAdFailedToLoad---show open Ad ")

                // ad_field is also passed as the show scenario id.
                val config: ATShowConfig =
                    ATShowConfig.Builder().scenarioId(ad_field).build()

                // Setting the listener on each show replaces any listener from an earlier call, so
                // callbacks report the current scene.
                TopOnSplashCache.splashAd?.setAdListener(SplashAdListener({ showSuccess() },::click,::dismissed))

                // The splash is drawn into the activity's android.R.id.content view; a null
                // activity passes a null container as well.
                TopOnSplashCache.splashAd?.show(
                    mActivity, mActivity?.findViewById<ViewGroup>(
                        android.R.id.content
                    ), null, config
                )
            }
        } else if (ad_mediation == "admob") {
            fun click() {
                com.bumptech.glide.d.t("open_" + from.label + "_ad_click")
            }

            fun dismissed() {
                if (RemoteConfig.getInstance().getBoolean("enable_ad_pre_load")) {
                    loadAd(mActivity, from)
                }
                if (listener != null) {
                    listener!!.onFinished()
                }
                com.bumptech.glide.d.t("open_" + from + "_ad_close")
            }

            fun available() {
                if (listener != null) {
                    listener!!.onFinished()
                }
            }

            // A failed display still sends onFinished, so whatever waits on the ad continues.
            fun failShow() {
                if (listener != null) {
                    listener!!.onFinished()
                }
                com.bumptech.glide.d.t("open_" + from + "_ad_show_failure")
            }

            fun showSuccess() {
                com.bumptech.glide.d.t("open_" + from.label + "_ad_show_success")
            }

            // Locks on the cache object while showing
            synchronized(AdMobOpenAdCache) {
                Log.i(
                    "",
                    "onAdFailedToLoad---show open Ad " + AdMobOpenAdCache.isShowing + "  " + (AdMobOpenAdCache.appOpenAd == null)
                )
                if (AdMobOpenAdCache.isShowing) {
                    available()
                    return
                }
                AdMobOpenAdCache.isShowing = true
                if (!AdMobOpenAdCache.isReady()) {
                    // Reset as in the TopOn branch, so a later call can show a loaded ad.
                    AdMobOpenAdCache.isShowing = false
                    available()
                    return
                }
                Log.i("", "onAdFailedToLoad---show open Ad ")

                // AppOpenShowCallback receives click, dismissed, failShow and showSuccess in that
                // order.
                AdMobOpenAdCache.appOpenAd?.setFullScreenContentCallback(
                    AppOpenShowCallback(
                        ::click,
                        ::dismissed,
                        ::failShow,
                        ::showSuccess
                    )
                )

                val test = AdMobOpenAdCache.appOpenAd?.getResponseInfo()
                if (test != null) {
                    test.getLoadedAdapterResponseInfo()
                }

                // Needs a non-null activity; the lock stays held until show returns.
                AdMobOpenAdCache.appOpenAd?.show(mActivity!!)
            }
        } else {
            // Nothing to show: the waiting screen goes on.
            listener?.onFinished()
        }
    }

    /**
     * Drops the listener first so callbacks from a still-running ad notify nobody, then clears
     * only the TopOn cache state; AdMobOpenAdCache is left untouched.
     */
    fun closeAd() {
        listener = null
        Log.i("", "onAdFailedToLoad---show open Ad closeAd ")

        TopOnSplashCache.isLoading = false
        TopOnSplashCache.isShowing = false
        TopOnSplashCache.splashAd = null
    }
}
