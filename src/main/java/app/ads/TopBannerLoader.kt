/*
 * Loads and shows top banner ads through one of two mediation SDKs, picked by the mediation value
 * that AdUtils reads from the RemoteConfig string. The loading path (showInterstitialAd, reached
 * through preloadBanner) builds a banner view for an AdUnit, marks that unit as loading and hands
 * the view and the event callbacks to a listener. showBannerAd later takes the unit's view from
 * the bannerViews map of the same cache and moves it into a container. The two methods share state
 * only through BannerCache or AdMobBannerCache, so a unit with no cached view shows nothing.
 */
package app.ads

import adunit.AdUnit
import scene.AdScene
import ad.open.AdUtils
import android.app.Activity
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import config.RemoteConfig
import bannerad.BannerAdListener
import bannerad.BannerCache
import com.anythink.banner.api.ATBannerView
import com.bumptech.glide.d
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import kotlin.jvm.internal.Ref
import ads.admob.AdMobBannerCache
import ads.admob.AdMobBannerListener

class TopBannerLoader : AdManager() {
    /** Loads the unit's banner into the cache; showInterstitialAd is the base class's name for it. */
    fun preloadBanner(activity: Activity, from: AdScene, configMob: AdUnit) {
        showInterstitialAd(activity, from, configMob)
    }

    /**
     * Works out the mediation and the placement or unit id (looked up by configMob.id) from the
     * same config string, then starts an asynchronous load and returns at once. A mediation other
     * than "topon" or "admob" loads nothing.
     */
    override fun showInterstitialAd(
        activity: Activity, from: AdScene, configMob: AdUnit
    ) {
        val applovinConfig = RemoteConfig.getInstance().getString()
        val mediation = AdUtils.getAdMediation(applovinConfig)

        val topConfig = AdUtils.getJsonString(applovinConfig, configMob.id)
        // This event is logged on every call, even when the loading flag skips the load: a scene
        // named HOME logs "banner_HOME_ad_begin_load".
        d.t("banner_" + from.name + "_ad_begin_load")
        if (mediation == "topon") {
            val bannerViewsCache =
                BannerCache.bannerViews
            val onAdClick =
                AdEventLogger(
                    from,
                    1
                )
            val onAdClose =
                AdEventLogger(
                    from,
                    2
                )
            val onAdFailed =
                AdEventLogger(
                    from,
                    3
                )
            val onAdImpression =
                AdEventLogger(
                    from,
                    4
                )
            val onAdLoaded =
                AdPaidListener(
                    from,
                    configMob,
                    1
                )

            // The flag is set before the load starts, so further calls for the same unit start no
            // second load while it stays true. This method never clears it.
            if (BannerCache.loadingStates[configMob] != true) {
                BannerCache.loadingStates[configMob] = true
                // BannerAdListener receives the Ref.ObjectRef wrapper, not the bare view.
                val bannerView =
                    Ref.ObjectRef<ATBannerView?>()
                bannerView.element = ATBannerView(activity)
                bannerView.element!!.setPlacementId(topConfig)
                val width = activity.resources.displayMetrics.widthPixels
                bannerView.element!!.layoutParams =
                    FrameLayout.LayoutParams(
                        width,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                    )
                Log.i(
                    "",
                    "loadAdTopBanner----add $topConfig"
                )
                bannerView.element!!.setBannerAdListener(
                    BannerAdListener(
                        configMob, bannerView,
                        onAdFailed,
                        onAdClick,
                        onAdLoaded,
                        onAdClose
                    )
                )
                val extraInfoMap = HashMap<String, Any>()
                // Requests a 320 × 50 dp banner in pixels, rounded by adding 0.5 and truncating.
                // At density 3.0, 320 × 3 + 0.5 = 960.5 gives 960 and 50 × 3 + 0.5 = 150.5 gives
                // 150.
                extraInfoMap["key_width"] =
                    (320 * activity.resources.displayMetrics.density + 0.5f).toInt()
                extraInfoMap["key_height"] =
                    (50 * activity.resources.displayMetrics.density + 0.5f).toInt()
                bannerView.element!!.setLocalExtra(extraInfoMap)

                bannerView.element!!.loadAd()
            }
        } else if (mediation == "admob") {
            val bannerViewsCache = AdMobBannerCache.bannerViews
            val onAdClick = AdEventLogger(
                from,
                5
            )
            val onAdClose = AdEventLogger(
                from,
                6
            )
            val onAdFailed = AdEventLogger(
                from,
                7
            )
            val onAdImpression = AdEventLogger(
                from,
                0
            )
            val onAdLoaded = AdPaidListener(
                from,
                configMob,
                0
            )
            val onAdOpen = NoOpAction.first

            // Uses the same one-load-per-unit rule as the topon branch, but with AdMob's own flag
            // map.
            if (AdMobBannerCache.loadingStates[configMob] != true) {
                AdMobBannerCache.loadingStates[configMob] = true
                val adView = AdView(activity)
                adView.adUnitId = topConfig
                val display = activity.windowManager.getDefaultDisplay()
                val outMetrics = DisplayMetrics()
                display.getMetrics(outMetrics)

                // The adaptive size needs the width in dp, which is the pixel width divided by the
                // density and truncated. For example, 1080 px at density 2.625 gives 411.
                val widthPixels = outMetrics.widthPixels.toFloat()
                val density = outMetrics.density
                val adWidth = (widthPixels / density).toInt()
                val adSize =
                    AdSize.getPortraitAnchoredAdaptiveBannerAdSize(activity, adWidth)
                adView.setAdSize(adSize)

                // Create an ad request.
                val adRequest = AdRequest.Builder().build()
                // The listener is attached before loadAd so that it gets the load's callbacks.
                val listener = AdMobBannerListener(
                    onAdClick,
                    onAdClose,
                    configMob,
                    onAdFailed,
                    onAdImpression,
                    onAdLoaded,
                    adView,
                    onAdOpen
                )
                adView.adListener = listener
                adView.loadAd(adRequest)
            }
        }
    }

    /**
     * Moves an already loaded banner for configMob into viewGroup and makes it visible. If the
     * unit has no cached view, it leaves the container's children and visibility as they were.
     */
    override fun showBannerAd(
        activity: Activity, from: AdScene, configMob: AdUnit, viewGroup: ViewGroup
    ) {
        val applovinConfig = RemoteConfig.getInstance().getString()
        val mediation = AdUtils.getAdMediation(applovinConfig)
        if (mediation == "topon") {
            val bannerViewsCache =
                BannerCache.bannerViews
            if (bannerViewsCache[configMob] != null) {
                viewGroup.removeAllViews()
                // An Android view can have only one parent, and adding one that still has a parent
                // throws IllegalStateException. The cached banner is therefore detached from its
                // previous container first, which lets it move between screens.
                val parent =
                    bannerViewsCache[configMob]?.parent as? ViewGroup
                parent?.removeView(bannerViewsCache[configMob])
                viewGroup.addView(bannerViewsCache[configMob])
                viewGroup.visibility = View.VISIBLE
            }
        } else if (mediation == "admob") {
            val bannerViewsCache = AdMobBannerCache.bannerViews
            if (bannerViewsCache[configMob] != null) {
                viewGroup.removeAllViews()
                val parent = bannerViewsCache[configMob]?.parent as? ViewGroup
                parent?.removeView(bannerViewsCache[configMob])
                viewGroup.addView(bannerViewsCache[configMob])
                viewGroup.visibility = View.VISIBLE
            }
        }
    }

}
