/*
 * Requests native ads for an AdUnit through one of two mediations named in a RemoteConfig string,
 * "topon" or "admob", and reports the results to listeners waiting on that unit. Each mediation
 * has its own cache object, which holds per-unit maps of ads, loading flags, display listeners and
 * load listeners. loadNative, load and showInterstitial all read and write the maps of the active
 * mediation. load registers a one-shot listener, calls loadNative and answers at once when nothing
 * is in flight. showInterstitial registers a display listener and tells it whether the unit is
 * loading or ready.
 */
package ads.manager

import adunit.AdUnit
import scene.AdScene
import android.content.Context
import android.util.Log
import app.ads.AdPaidListener
import app.ads.AdEventLogger
import app.ads.listener.NativeAdListener
import ads.AdMobCache
import ads.NativeAdListener as AdMobNativeAdListener
import ads.nativead.NativeAdCache
import ads.nativead.NativeLoadListener
import ad.open.AdUtils
import config.RemoteConfig
import com.anythink.nativead.api.ATNative
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.nativead.NativeAdOptions

class NativeAdManager:Logger2() {

    override fun loadNative(context: Context?, configMob: AdUnit) {
        Log.i("","NativeManagerImpl-----InterstitialManagerImpl ${AdScene.MAIN} ${configMob.name}")
        val json = RemoteConfig.getInstance().getString()
        val platform = AdUtils.getAdMediation(json)
        // The placement id comes from the same JSON under configMob.id; for any mediation value
        // other than "topon" or "admob", no request is made.
        val id = AdUtils.getJsonString(json, configMob.id)
        Log.i("","NativeManagerImpl----- $platform ${AdScene.MAIN} ${configMob.name}  $id")

         if (platform == "topon") {
            val nativeAds = NativeAdCache.nativeAds
             val onClose = AdEventLogger(AdScene.MAIN, 8)
             val onShow = AdEventLogger(AdScene.MAIN, 9)
             val loadCallback = AdEventLogger(AdScene.MAIN, 11)
             Log.i("", "loadNative----    " +( nativeAds[configMob] != null))
            // The flag is set before the request starts, so every later call for the unit is
            // skipped until the flag is cleared, and while an ad stays cached the unit is not
            // requested again.
            if (NativeAdCache.loading[configMob] != true && nativeAds[configMob] == null) {
                NativeAdCache.loading[configMob] = true
                loadCallback()
                Log.i("", "loadNative----$id")

                val nativeAd = ATNative(context, id, NativeLoadListener(configMob,onShow,onClose))
                nativeAd.makeAdRequest()
                // The ATNative object is cached right after its request, before it has loaded, so
                // on TopOn a cached entry alone does not mean the ad is ready.
                nativeAds[configMob] = nativeAd
            }
        } else if (platform == "admob") {
            Log.i("","NativeManagerImpl----- $platform ${AdScene.MAIN} ${configMob.name}  $id")
            val nativeAds = AdMobCache.nativeAds
            val onShow = AdEventLogger(AdScene.MAIN, 10)
            val onValueChangedCallback = AdPaidListener(AdScene.MAIN,configMob,2)
            val loadCallback = AdEventLogger(AdScene.MAIN, 11)
            val clickCallback = AdEventLogger(AdScene.MAIN, 12)
            val requestCallback = AdEventLogger(AdScene.MAIN, 13)
            Log.i("","loadNative---start   "+configMob +" "+ id)
            // This uses the same guard as the topon path; AdMobCache.nativeAds gets the ad only
            // once it has loaded.
            if(AdMobCache.loading[configMob]!=true&&nativeAds[configMob]== null) {
                AdMobCache.loading[configMob] = true
                loadCallback()
                // This path needs a non-null context; otherwise the !! throws
                // NullPointerException.
                val builder = AdLoader.Builder(context!!, id)
                builder.forNativeAd { ad ->
                    // Kept for the unit like a TopOn load: the ad is cached, the loading flag
                    // cleared, and whoever waits for the unit told.
                    nativeAds[configMob] = ad
                    AdMobCache.loading[configMob] = false
                    AdMobCache.listeners.remove(configMob)?.showBanner()
                    AdMobCache.loadListeners.remove(configMob)?.onAdLoaded()
                    onValueChangedCallback(ad)
                }
                builder.withNativeAdOptions(NativeAdOptions.Builder().setMediaAspectRatio(2).build())
                val build= builder.withAdListener(AdMobNativeAdListener(clickCallback,configMob,onShow,requestCallback))
                    .build()
                build.loadAd(AdManagerAdRequest.Builder().build())

}
        }
    }

    /**
     * Loads the unit as loadNative does and tells listener once how it ended. When no load is left
     * running (no mediation, or the unit was already requested), it is told at once: loaded if the
     * unit holds an ad, else failed.
     */
    fun load(context: Context?, configMob: AdUnit, listener: adlistener.NativeAdListener) {
        val admob = AdUtils.getAdMediation(AdUtils.getAdConfig()) == "admob"
        val loadListeners = if (admob) AdMobCache.loadListeners else NativeAdCache.loadListeners
        val previous = loadListeners[configMob]
        // A second load for the unit while one waits combines both, so each is told; a third
        // yields bothListeners(bothListeners(a, b), c), calling a, b, then c.
        loadListeners[configMob] = if (previous == null) listener else bothListeners(previous, listener)
        loadNative(context, configMob)
        val loading = if (admob) AdMobCache.loading[configMob] else NativeAdCache.loading[configMob]
        // A missing or false flag after loadNative means no request is in flight, so the listener
        // is removed and answered from the cache now. For example, on AdMob with an ad cached, the
        // guard skips the request and onAdLoaded runs before load returns. A true flag leaves the
        // listener for the load's own callback, as forNativeAd does.
        if (loading != true) {
            val ad: Any? = if (admob) AdMobCache.nativeAds[configMob] else NativeAdCache.nativeAds[configMob]
            val waiting = loadListeners.remove(configMob)
            if (ad != null) waiting?.onAdLoaded() else waiting?.onAdFailedToLoad()
        }
    }

    /**
     * Forwards each call to first, then to second.
     */
    private fun bothListeners(
        first: adlistener.NativeAdListener,
        second: adlistener.NativeAdListener
    ): adlistener.NativeAdListener = object : adlistener.NativeAdListener {
        override fun onAdLoaded() { first.onAdLoaded(); second.onAdLoaded() }
        override fun onAdFailedToLoad() { first.onAdFailedToLoad(); second.onAdFailedToLoad() }
        override fun onAdClicked() { first.onAdClicked(); second.onAdClicked() }
    }

    /**
     * The listener replaces any earlier one for the unit. On AdMob, one registered while loading
     * hears onBannerClosed now and, when forNativeAd fires, is removed and given showBanner; with
     * no ad and no load running, it hears nothing here.
     */
    override fun showInterstitial(configMob: AdUnit,listener: NativeAdListener) {
        // The mediation is read through AdUtils.getAdConfig(), the same RemoteConfig string that
        // loadNative reads.
        val platform = AdUtils.getAdMediation(AdUtils.getAdConfig())
        Log.i("","showInterstitial-----$configMob")
        if (platform == "topon") {
            val nativeAds=NativeAdCache.nativeAds
            val bannerListens=NativeAdCache.listeners
            bannerListens[configMob] = listener
            // The flag is checked first because the TopOn cache already holds the ATNative object
            // while it is still loading.
            if ( NativeAdCache.loading[configMob] == true) {
                listener.onBannerClosed()
            } else if (nativeAds[configMob] != null) {
                listener.reloadBanner()
            }
        } else if (platform == "admob") {
            val nativeAds=AdMobCache.nativeAds
            val bannerListens=AdMobCache.listeners
            bannerListens[configMob] = listener
            if (AdMobCache.loading[configMob] == true) {
                listener.onBannerClosed()
            } else if (nativeAds[configMob] != null) {
                listener.reloadBanner()
            }
        }
    }

}
