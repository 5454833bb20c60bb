/*
 * Loads and shows interstitial ads through whichever mediation network the config names, keeping
 * loaded ads in shared caches keyed by AdUnit so that a load serves a later show. load fills
 * AdInstanceCache or CacheStore only when the unit has no entry. show plays an entry only if it is
 * ready, or, on the other network, present and inside CacheStore's expiry window. A successful
 * show calls load again for the same unit, and shown, closed and failed outcomes reach the
 * optional ActivityCallback. load reads the network from RemoteConfig, while show reads it through
 * AdUtils.getAdConfig.
 */
package ads.interstitial

import scene.AdScene
import adunit.AdUnit
import android.app.Activity
import android.content.Context
import android.util.Log
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATShowConfig
import com.anythink.interstitial.api.ATInterstitial
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import ad.interstitial.AdInstanceCache
import ad.interstitial.InterstitialShowListener
import ad.interstitial.InterstitialLoadListener
import ad.open.AdUtils
import app.ads.AdEventLogger
import app.revenue.TopOnRevenueTracker
import ads3.CacheStore
import ads3.InterstitialLoadCallback
import ads3.InterstitialShowCallback
import config.RemoteConfig
import callback.ActivityCallback
import java.util.Date

/**
 * Chooses the mediation network from remote config on each call. Any value other than "topon" or
 * "admob" makes load do nothing and show report onAdFailed.
 */
class InterstitialManagerImpl : InterstitialManager() {


    /**
     * The same config string gives both the network name and, through getJsonString with
     * configMob.id, the unit id handed to the SDK.
     */
    override fun load(context: Context?, from: AdScene, configMob: AdUnit) {



        val netWordMap=  RemoteConfig.get().getString()
        val topMap = AdUtils.getAdMediation(netWordMap)
        Log.i("","loadInterstitial-----InterstitialManagerImpl $netWordMap ${from.name} ${configMob.name}  ${AdUtils.getJsonString(netWordMap,configMob.id)}")
        if (topMap== "topon") {
            val instances = AdInstanceCache.instances

            val onFailure = AdEventLogger(from, 15)
            val onSuccess: (ATInterstitial) -> Unit ={
                com.bumptech.glide.d.t(
                    "interstitial_" + from + "_ad_load_success")                }
            val onResult: () -> Unit = {
                com.bumptech.glide.d.t("interstitial_ad_begin_load")
            }
            // The instance is stored before its load starts, so a later call for the same unit,
            // during or after loading, creates no new object; show later replaces the load
            // listener attached here.
            if ( instances[configMob]==null){
                onResult()
                Log.i("","loadInterstitial-----Intersti  "+AdUtils.getJsonString(netWordMap,configMob.id) )
                instances.put(configMob, ATInterstitial(context, AdUtils.getJsonString(netWordMap,configMob.id)))
                instances[configMob]?.setAdListener(
                    InterstitialLoadListener(onFailure, onSuccess, configMob)
                )
                Log.i("","loadInterstitial-----Intersti  add" )
                instances[configMob]?.load()}

        } else if  (topMap== "admob") {
            Log.i("","loadInterstitial-----InterstitialManagerImpl $topMap ${from.name} ${configMob.name}  ${AdUtils.getJsonString(netWordMap,configMob.id)}")

            val interstitialAds = CacheStore.entries


            val onFailure = AdEventLogger(from, 16)
            val onSuccess: (ad: InterstitialAd?) -> Unit = {
                // Store the loaded ad
                CacheStore.setAd(configMob, it)
            }

            val onResult: () -> Unit = {
                com.bumptech.glide.d.t("interstitial_ad_begin_load")
            }
            if (interstitialAds[configMob] == null) {
                onResult()
                val adRequest = AdRequest.Builder().build()
                Log.i("","loadInterstitial-----Intersti  add" )
                // context must be non-null on this path, or !! throws NullPointerException.
                InterstitialAd.load(
                    context!!,
                    AdUtils.getJsonString(netWordMap,configMob.id),
                    adRequest,
                    InterstitialLoadCallback(onFailure, onSuccess, configMob)
                )
            }
        }



    }

    override fun show(
        activity: Activity?,
        from: AdScene,
        configMob: AdUnit,
        callback: ActivityCallback?
    ) {
        val netWordMap=  AdUtils.getAdConfig()
        val topMap = AdUtils.getAdMediation(netWordMap)
        Log.i("","showInterstitial-----"+AdUtils.getJsonString(netWordMap,configMob.id))
        if (topMap== "topon") {

            val instances = AdInstanceCache.instances


            // Runs only when no ready ad exists and reports failure so the caller can carry on.
            val onAvailable: () -> Unit = { callback?.onAdFailed()}
            val onClicked = AdEventLogger(from, 17)

            val onFailure: () -> Unit = {
                callback?.onAdFailed()

                com.bumptech.glide.d.t(
                    "interstitial_${from.label}" + "_ad_show_failure")                }

            // Activates the config key enable_ad_pre_load before telling the caller the ad closed;
            // only this branch does so.
            val onClosed: () -> Unit = {
                RemoteConfig.get().activate("enable_ad_pre_load")
                callback?.onAdClosed()
                com.bumptech.glide.d.t(
                    "interstitial_${from.label}" + "_ad_close")
            }

            // Calls load for the same unit first, then reports revenue from the shown ad's info,
            // and finally calls onAdShown.
            val onSuccess: (ATAdInfo) -> Unit = { info ->
                load(activity, from,configMob)
                TopOnRevenueTracker.reportTopOnRevenue(from.label, configMob, info)
                com.bumptech.glide.d.t(
                    "interstitial_" + from.name + "_ad_show")
                callback?.onAdShown()
            }






            Log.i("","loadInterstitial-----Intersti  show")
            // isAdReady is read through a safe call, so a unit with no instance counts as not
            // ready and ends in onAdFailed.
            if (instances[configMob]?.isAdReady == true) {
                val config = ATShowConfig.Builder().scenarioId(configMob.id).build()

                instances[configMob]?.setAdMultipleLoadedListener { Log.i("", "loadInterstitial-----Intersti  multiple loaded") }

                // Replacing the listener drops the one set during load, so later events for this
                // instance go to the show callbacks.
                instances[configMob]?.setAdListener(
                    InterstitialShowListener(
                        onClicked,
                        configMob,
                        onSuccess,
                        onClosed,
                        onFailure
                    )
                )
                instances[configMob]?.show(activity, config)
            } else {
                onAvailable()
            }

        } else if  (topMap== "admob") {

            val interstitialAds = CacheStore.entries


            val onAvailable: () -> Unit = { callback?.onAdFailed()}
            val onClicked = AdEventLogger(from, 18)
            val onFailure: () -> Unit = {
                callback?.onAdFailed()

                com.bumptech.glide.d.t(
                    "interstitial_${from.label}" + "_ad_show_failure")                }

            val onClosed: () -> Unit = {

                com.bumptech.glide.d.t(
                    "interstitial_${from.label}" + "_ad_close")
                callback?.onAdClosed()

            }

            // Takes no ad info, so this branch reports no revenue, and it calls onAdShown before
            // the show event.
            val onSuccess: () -> Unit = {
                load(activity, from,configMob)
                callback?.onAdShown()

                com.bumptech.glide.d.t(
                    "interstitial_" + from.name + "_ad_show")
            }



            // The age check uses CacheStore.lastPruneTime, one time for the whole store rather
            // than this ad's load time, so every cached ad stops being shown together once
            // EXPIRY_MILLIS has passed since it. The callback is set before show so all events
            // reach it, and activity must be non-null here or !! throws.
            if (interstitialAds[configMob] != null && Date().time - CacheStore.lastPruneTime < CacheStore.EXPIRY_MILLIS) {
                (interstitialAds[configMob] as InterstitialAd?)?.fullScreenContentCallback =
                    InterstitialShowCallback(onClicked, onFailure, configMob, onClosed, onSuccess)
                (interstitialAds[configMob] as InterstitialAd?)?.show(activity!!)
            } else {
                onAvailable()
            }

        } else {
            // No mediation, nothing to show: the caller goes on at once.
            callback?.onAdFailed()
        }



    }

}
