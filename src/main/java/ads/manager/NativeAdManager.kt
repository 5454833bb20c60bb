package ads.manager

import adunit.AdUnit
import scene.AdScene
import android.content.Context
import android.util.Log
import app.ads.AdPaidListener
import app.ads.NativeAdListenerImpl
import app.ads.listener.NativeAdListener
import ads.AdMobCache
import ads.AdMobNativeAdListener
import ads.nativead.NativeAdCache
import ads.nativead.NativeLoadListener
import ad.open.AdUtils
import config.RemoteConfig
import com.anythink.nativead.api.ATNative
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.nativead.NativeAdOptions

/**
 * Requests and hands out native ads per placement. The mediation comes from config and must be
 * "topon" or "admob"; any other value loads and shows nothing.
 */
class NativeAdManager:Logger2() {

    override fun loadNative(context: Context?, configMob: AdUnit) {
        Log.i("","NativeManagerImpl-----InterstitialManagerImpl ${AdScene.MAIN} ${configMob.name}")
        val json = RemoteConfig.getInstance().getString()
        val platform = AdUtils.getAdMediation(json)
        val id = AdUtils.getJsonString(json, configMob.configKey)
        Log.i("","NativeManagerImpl----- $platform ${AdScene.MAIN} ${configMob.name}  $id")

         if (platform == "topon") {
            val nativeAds = NativeAdCache.nativeAds
             val onClose = NativeAdListenerImpl(AdScene.MAIN, 8)
             val onShow = NativeAdListenerImpl(AdScene.MAIN, 9)
             val loadCallback = LoadAction.load
             Log.i("", "loadNative----    " +( nativeAds[configMob] != null))
            // A request starts only when none is in flight and nothing is cached for this
            // placement, so repeated calls start at most one request.
            if (NativeAdCache.loading[configMob] != true && nativeAds[configMob] == null) {
                NativeAdCache.loading[configMob] = true
                loadCallback()
                Log.i("", "loadNative----$id")

                val nativeAd = ATNative(context, id, NativeLoadListener(configMob,onShow,onClose))
                nativeAd.makeAdRequest()
                // The ATNative is cached as soon as its request starts, so later calls treat the
                // placement as cached before the ad has arrived.
                nativeAds[configMob] = nativeAd
            }
        } else if (platform == "admob") {
            Log.i("","NativeManagerImpl----- $platform ${AdScene.MAIN} ${configMob.name}  $id")
            val nativeAds = AdMobCache.nativeAds
            val onShow = NativeAdListenerImpl(AdScene.MAIN, 10)
            val onValueChangedCallback = AdPaidListener(AdScene.MAIN,configMob,2)
            val loadCallback = NativeAdListenerImpl(AdScene.MAIN, 11)
            val clickCallback = NativeAdListenerImpl(AdScene.MAIN, 12)
            val requestCallback = NativeAdListenerImpl(AdScene.MAIN, 13)
            Log.i("","loadNative---start   "+configMob +" "+ id)
            // This uses the same guard as the topon path, but nothing is put into
            // AdMobCache.nativeAds here.
            if(AdMobCache.loading[configMob]!=true&&nativeAds[configMob]== null) {
                AdMobCache.loading[configMob] = true
                loadCallback()
                // The !! throws on a null context, while the topon path passes the nullable
                // context straight to ATNative.
                val builder = AdLoader.Builder(context!!, id)
                builder.forNativeAd(androidx.privacysandbox.ads.adservices.java.internal.a(configMob,onValueChangedCallback,10))
                builder.withNativeAdOptions(NativeAdOptions.Builder().setMediaAspectRatio(2).build())
                val build= builder.withAdListener(AdMobNativeAdListener(clickCallback,configMob,onShow,requestCallback))
                    .build()
                build.loadAd(AdManagerAdRequest.Builder().build())

}
        }
    }

    override fun showInterstitial(configMob: AdUnit,listener: NativeAdListener) {
        // The mediation is read from AdUtils.adConfig here, not from the RemoteConfig string that
        // loadNative uses.
        val platform = AdUtils.getAdMediation(AdUtils.adConfig)
        Log.i("","showInterstitial-----$configMob")
        if (platform == "topon") {
            val nativeAds=NativeAdCache.nativeAds
            val bannerListens=NativeAdCache.listeners
            // The listener is stored before the state check and replaces any earlier one, so only
            // the latest caller for this placement is kept.
            bannerListens[configMob] = listener
            // An in-flight load gets onBannerClosed and a cached ad gets reloadBanner. With
            // neither, the listener is only registered.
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
