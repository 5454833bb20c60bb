/*
 * Shows ads inside a CardView hosted by an Activity, and adds two small helpers: a dynamic-proxy
 * factory and a seconds-to-text formatter. Banner display is handed to the banner manager from
 * ServiceLocator. Native display reads the mediation name from AdUtils.getAdConfig. For "topon" it
 * takes an ATNative loader cached in NativeAdCache.nativeAds, binds the AnyThink NativeAd into a
 * freshly inflated self-render layout and swaps that layout into the card. For "admob" it fills a
 * NativeAdView from the ad cached in AdMobCache.nativeAds. Nothing here loads ads, so they must
 * already be cached under the same AdUnit key before showNativeAd runs.
 */
package app.ads.view

import scene.AdScene
import android.app.Activity
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView

import app.stream.AdRevenueCallback
import app.ads.AdEventLogger
import ads.AdMobCache
import adunit.AdUnit
import core.ServiceLocator
import ads.manager.AdSize2
import ads.manager.Logger2
import ads.manager.NativeAdManager
import ads.manager.ShowSuccessCallback
import ad.open.AdUtils
import ads.nativead.NativeAdCache
import ads.nativead.NativeAdEventListener
import ads.nativead.NativeDislikeListener

import com.anythink.core.api.ATShowConfig
import com.anythink.core.api.IATAdvertiserInfoOperate
import com.anythink.core.api.IATThirdPartyMaterial
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeImageView
import com.anythink.nativead.api.ATNativePrepareExInfo
import com.anythink.nativead.api.ATNativeView
import com.anythink.nativead.api.NativeAd
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.nativead.NativeAdView

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import java.text.DecimalFormat

import pro.optimization.ful.xjerry.R

/**
 * Holds no state of its own; the current TopOn ad lives in NativeAdCache.nativeAd and is shared by
 * every caller.
 */
object AdViewUtils {

    /**
     * Builds a java.lang.reflect.Proxy that implements the single interface clazz and sends every
     * call to handler.invoke. It uses this object's class loader. clazz must be an interface,
     * otherwise Proxy.newProxyInstance throws IllegalArgumentException.
     */
    fun createProxy(clazz: Class<*>, handler: InvocationHandler?): Any? {
        // A missing handler gives null instead of a proxy, so callers must check the result.
        if (handler == null) {
            return null
        }
        // The cast only checks the type at runtime; callers still receive Any? and must cast it
        // themselves.
        return clazz.cast(
            Proxy.newProxyInstance(
                AdViewUtils::class.java.classLoader, arrayOf(clazz), handler
            )
        )
    }

    /**
     * Reads the input as seconds, because the branches divide by 60 and 3600, and prints one
     * decimal with a unit. For example, 45 gives "45.0 s", 90 gives 1.5 and "1.5 min", and 5400
     * gives "1.5 hour". Negative input falls into the first branch, so -5 gives "-5.0 s".
     * DecimalFormat follows the default locale, so the decimal separator may be a comma.
     */
    fun formatElapsedTime(timestamp: Long): String {
        Logger2.log(this, "convertTimestamp---${timestamp}")
        // 创建时间格式化器
        val formatter = DecimalFormat("0.0")
        // Anything below 60, including zero and negatives, is shown in seconds.
        return if (timestamp < 60) {
            val seconds = timestamp.toDouble()
            "${formatter.format(seconds)} s"
        } else if (timestamp in 60..<3600) {
            // Dividing by 60.0 keeps the fraction; integer division would turn 90 into 1 instead
            // of 1.5.
            val minutes = timestamp / 60.0
            "${formatter.format(minutes)} min"
        } else {
            val hours = timestamp / 3600.0
            "${formatter.format(hours)} hour"
        }
    }

    /**
     * The card shows only once a banner is there: showBannerAd makes it visible when it adds one.
     */
    @JvmStatic
    fun showBannerAd(
        cardView: CardView,
        fromType: AdScene,
        configMob: AdUnit
    ) {
        // The card's context must be an Activity, otherwise the cast throws ClassCastException.
        // The card is passed on as the banner's container.
        ServiceLocator.getBannerAdManager()
            .showBannerAd(cardView.context as Activity, fromType, configMob, cardView)
    }

    @JvmStatic
    fun showNativeAd(
        cardView: CardView, nativeType: AdSize2,
        fromType: AdScene,
        configMob: AdUnit,
    ) {
        // This when has no else branch, so it compiles only while these three cases cover every
        // AdSize2. Adding a size forces a TopOn layout choice here.
        fun getLayoutId(nativeType: AdSize2): Int {
            return when (nativeType) {
                AdSize2.Min -> {
                    R.layout.layout_ad_topon_min_native
                }

                AdSize2.Max -> {
                    R.layout.layout_ad_topon_max_native
                }

                AdSize2.Min_twe -> {
                    R.layout.layout_ad_topon_min_native_twe
                }
            }
        }

        // This is the AdMob counterpart of getLayoutId. Each layout chosen here must have a
        // NativeAdView as its root, because the "admob" branch casts the inflated view to that
        // type.
        fun getLayoutIdForAddMob(nativeType: AdSize2): Int {
            return when (nativeType) {
                AdSize2.Min -> {
                    R.layout.layout_ad_mob_min_native
                }

                AdSize2.Max -> {
                    R.layout.layout_ad_mob_unfied_native
                }

                AdSize2.Min_twe -> {
                    R.layout.layout_ad_mob_min_native_twe
                }
            }
        }

        // The card must be attached to an Activity context; the inflater, the screen metrics and
        // the lifecycle checks all come from it.
        val activity = cardView.context as Activity
        // fails fast when the native ad manager is not the expected implementation
        ServiceLocator.getNativeAdManager() as NativeAdManager
        // The config is read on every call, so a change of mediation takes effect on the next
        // show.
        val adConfig = AdUtils.getAdConfig()
        Log.i("", "showInterstitial-----  $nativeType")

        // Only "topon" and "admob" bind an ad. Any other mediation value leaves the card as it is.
        when (AdUtils.getAdMediation(adConfig)) {
            "topon" -> {
                // The layout is inflated with a null parent, so its root's XML layout_width and
                // layout_height are not applied. The card supplies default params when the view is
                // added at the end.
                val layoutInflater = activity.layoutInflater
                val customView =
                    if (layoutInflater != null) layoutInflater.inflate(
                        getLayoutId(nativeType),
                        null
                    ) else null
                // The let block only scopes the binding code; its parameter is never used.
                activity.let {
                    // the inflated layout is required from here on
                    customView!!
                    // A new callback pair is built on each call, tied to this scene and ad unit,
                    // and handed to the event listener below.
                    val showSuccess = ShowSuccessCallback(
                        fromType, configMob
                    )
                    val onClick = AdEventLogger(
                        fromType, 14
                    )
                    Log.i("", "loadNative----showNativeAd---- $configMob")
                    // Nothing is bound unless a loader was cached for this config.
                    if (NativeAdCache.nativeAds[configMob] != null) {
                        // The previously shown TopOn ad is destroyed before it is replaced, so
                        // only the latest call's ad stays alive. A second card shown later takes
                        // over from the first.
                        if (NativeAdCache.nativeAd != null) {
                            NativeAdCache.nativeAd?.destory()
                        }
                        // If the cached value is not an ATNative, the cast throws
                        // ClassCastException. getNativeAd may return null, which the safe calls
                        // below allow for. The scene's label is passed as the scenario id.
                        NativeAdCache.nativeAd =
                            (NativeAdCache.nativeAds[configMob] as ATNative?)?.getNativeAd(
                                ATShowConfig.Builder().apply { scenarioId(fromType.label) }.build()
                            )
                        Log.i(
                            "",
                            "loadNative----showNativeAd----" + (NativeAdCache.nativeAd != null)
                        )
                        // Revenue, event and dislike listeners are attached before rendering, so
                        // events from this ad reach objects tied to this scene and unit.
                        NativeAdCache.nativeAd?.setAdRevenueListener(
                            AdRevenueCallback()
                        )
                        NativeAdCache.nativeAd?.setNativeEventListener(
                            NativeAdEventListener(
                                onClick, showSuccess, configMob
                            )
                        )
                        NativeAdCache.nativeAd?.setDislikeCallbackListener(
                            NativeDislikeListener()
                        )
                        // Every native layout must contain native_ad_view; if it is missing, the
                        // !! throws NullPointerException.
                        val nativeAdView: ATNativeView =
                            customView.findViewById<ATNativeView>(R.id.native_ad_view)!!
                        // selfRenderView may be missing from a layout, but it is dereferenced with
                        // !! as soon as ad material exists.
                        val selfRenderView: View? =
                            customView.findViewById(R.id.native_selfrender_view)
                        // Clears any children of the ad container before the self-render view is
                        // rendered into it.
                        nativeAdView.removeAllViews()
                        //prepare all native ad materials
                        val atNativePrepareExInfo = ATNativePrepareExInfo()
                        // When there is no ad or no material, every field binding below is
                        // skipped. Rendering and prepare still run with an empty prepare info.
                        var adMaterial: IATThirdPartyMaterial? = null
                        val nativeAd: NativeAd? =
                            NativeAdCache.nativeAd
                        if (nativeAd != null) {
                            adMaterial = nativeAd.getAdMaterial()
                        }
                        // All these lookups use !!, so every TopOn layout, including the Min
                        // sizes, must contain each of these ids.
                        if (adMaterial != null) {
                            val adIconImageContainer: FrameLayout =
                                selfRenderView!!.findViewById<FrameLayout>(R.id.native_ad_image)!!
                            val adTitleTextView =
                                selfRenderView.findViewById<TextView>(R.id.native_ad_title)!!
                            val adDescTextView =
                                selfRenderView.findViewById<TextView>(R.id.native_ad_desc)!!
                            val adInstallBtn =
                                selfRenderView.findViewById<TextView>(R.id.native_ad_install_btn)!!
                            val adSourceTextView =
                                selfRenderView.findViewById<TextView>(R.id.native_ad_from)!!
                            val adSourceLogoImageView =
                                selfRenderView.findViewById<TextView>(R.id.native_advertiser_icon)!!
                            val adLogoImageView =
                                selfRenderView.findViewById<ATNativeImageView>(R.id.native_ad_logo)!!
                            val adCloseImageView: View =
                                selfRenderView.findViewById<View>(R.id.native_ad_close)!!
                            val adDomain =
                                selfRenderView.findViewById<TextView>(R.id.native_ad_domain)!!
                            val adWarning =
                                selfRenderView.findViewById<TextView>(R.id.native_ad_warning)!!
                            val adLogoContainer: FrameLayout =
                                selfRenderView.findViewById<FrameLayout>(R.id.native_ad_logo_container)!!

                            // Only fields that actually have content are added, so hidden views
                            // never receive ad clicks.
                            val clickViewList: MutableList<View> = ArrayList()
                            val title = adMaterial.getTitle()
                            // TextUtils.isEmpty treats both null and "" as empty, so either one
                            // hides the title.
                            if (!TextUtils.isEmpty(title)) {
                                Log.i("", "title--$title")
                                adTitleTextView.text = title
                                //add the views that need to respond to click interactions to clickViewList.
                                atNativePrepareExInfo.titleView = adTitleTextView
                                clickViewList.add(adTitleTextView)
                                adTitleTextView.visibility = View.VISIBLE
                            } else {
                                adTitleTextView.visibility = View.GONE
                            }
                            val desc = adMaterial.getDescriptionText()
                            if (!TextUtils.isEmpty(desc)) {
                                adDescTextView.text = desc
                                //add the views that need to respond to click interactions to clickViewList.
                                atNativePrepareExInfo.descView = adDescTextView
                                clickViewList.add(adDescTextView)
                                adDescTextView.visibility = View.VISIBLE
                            } else {
                                adDescTextView.visibility = View.GONE
                            }
                            //Add main image
                            if (nativeType == AdSize2.Max) {
                                // Only the Max size shows main media, so only its layout needs
                                // native_ad_content_image_area.
                                Log.i("", "bindSelfRenderView------$nativeType")
                                val contentImageArea =
                                    selfRenderView.findViewById<FrameLayout>(
                                        R.id.native_ad_content_image_area
                                    )!!
                                // The SDK builds the media view for this container; it may already
                                // have a parent, which is handled below.
                                val mainView: View = adMaterial.getAdMediaView(
                                    contentImageArea
                                )
                                val imageHeight = adMaterial.getMainImageHeight()
                                val imageWidth = adMaterial.getMainImageWidth()
                                val mainViewLayoutParams =
                                    FrameLayout.LayoutParams(
                                        FrameLayout.LayoutParams.MATCH_PARENT,
                                        FrameLayout.LayoutParams.WRAP_CONTENT
                                    )
                                Log.i("", "bindSelfRenderView------$nativeType")
                                // In portrait the available width is the screen width minus 10dp.
                                var mMainImageMaxWidth: Int =
                                    (activity.resources.displayMetrics.widthPixels - NativeAdCache.dpToPx(
                                        activity, 10f
                                    ))
                                // In landscape a further 330dp and 130dp are subtracted. For
                                // example, a 2400px wide screen at density 3 gives 2400 - 30 - 990
                                // - 390 = 990px.
                                if (activity.resources.displayMetrics.widthPixels > activity.resources.displayMetrics.heightPixels) {
                                    mMainImageMaxWidth =
                                        activity.resources.displayMetrics.widthPixels - (NativeAdCache.dpToPx(
                                            activity, 10f
                                        )) - (NativeAdCache.dpToPx(
                                            activity, 330f
                                        )) - (NativeAdCache.dpToPx(activity, 130f))
                                }
                                // For a landscape image the height follows its aspect ratio. For
                                // example, a 1200x628 image with 1050px available gives
                                // 1050*628/1200 = 549px after integer division.
                                if (imageWidth > 0 && imageHeight > 0 && imageWidth > imageHeight) {
                                    mainViewLayoutParams.width =
                                        ViewGroup.LayoutParams.MATCH_PARENT
                                    mainViewLayoutParams.height =
                                        mMainImageMaxWidth * imageHeight / imageWidth
                                } else {
                                    // unknown or non-landscape size: fall back to a 1024x600 ratio
                                    mainViewLayoutParams.width =
                                        ViewGroup.LayoutParams.MATCH_PARENT
                                    // For example, with 1050px available the height is
                                    // 1050*600/1024 = 615px. The width stays MATCH_PARENT; only
                                    // the height uses the computed width.
                                    mainViewLayoutParams.height = mMainImageMaxWidth * 600 / 1024
                                }
                                adMaterial.getImageUrlList()
                                contentImageArea.removeAllViews()
                                // A View can have only one parent, and addView would throw
                                // IllegalStateException if the media view were still attached
                                // elsewhere.
                                if (mainView.parent != null) {
                                    (mainView.parent as ViewGroup).removeView(mainView)
                                }
                                mainViewLayoutParams.gravity = Gravity.CENTER
                                mainView.layoutParams = mainViewLayoutParams

                                contentImageArea.addView(mainView, mainViewLayoutParams)
                                // The media view itself becomes clickable for the ad.
                                clickViewList.add(mainView)
                                contentImageArea.visibility = View.VISIBLE
                            }

                            //Ad logo view
                            val logoView = adMaterial.getAdLogoView()
                            // The SDK's own logo view takes priority. Otherwise the choice icon
                            // URL is tried first, then the logo bitmap, and only the URL case
                            // registers adLogoView in the prepare info.
                            if (logoView != null) {
                                adLogoContainer.visibility = View.VISIBLE
                                adLogoContainer.removeAllViews()
                                adLogoContainer.addView(logoView)
                            } else {
                                adLogoContainer.visibility = View.GONE

                                val choiceIconImageUrl = adMaterial.getAdChoiceIconUrl()
                                val logoImage = adMaterial.getAdLogo()

                                // With the URL case the image loads from the URL; with the bitmap
                                // case the logo only shows and is not registered with the SDK.
                                if (!TextUtils.isEmpty(choiceIconImageUrl)) {
                                    adLogoImageView.setImage(choiceIconImageUrl)
                                    atNativePrepareExInfo.adLogoView = adLogoImageView
                                    adLogoImageView.visibility = View.VISIBLE
                                } else if (logoImage != null) {
                                    adLogoImageView.setImageBitmap(logoImage)
                                    adLogoImageView.visibility = View.VISIBLE
                                } else {
                                    adLogoImageView.setImageBitmap(null)
                                    adLogoImageView.visibility = View.GONE
                                }
                            }


                            //call to action
                            val cta = adMaterial.getCallToActionText()
                            if (!TextUtils.isEmpty(cta)) {
                                adInstallBtn.text = cta
                                //add the views that need to respond to click interactions to clickViewList
                                atNativePrepareExInfo.ctaView = adInstallBtn
                                clickViewList.add(adInstallBtn)
                                adInstallBtn.visibility = View.VISIBLE
                            } else {
                                adInstallBtn.visibility = View.GONE
                            }

                            //Add icon
                            val iconView = adMaterial.getAdIconView()
                            val imageUrl = adMaterial.getIconImageUrl()

                            // The icon container is emptied first because icons come from
                            // different sources. imageView is created each time but added only in
                            // the URL case.
                            adIconImageContainer.removeAllViews()
                            val imageView = ATNativeImageView(activity)
                            if (iconView != null) {
                                adIconImageContainer.addView(iconView)
                                atNativePrepareExInfo.iconView = iconView
                                // add the views that need to respond to click interactions to clickViewList
                                clickViewList.add(iconView)
                                adIconImageContainer.visibility = View.VISIBLE
                            } else if (!TextUtils.isEmpty(imageUrl)) {
                                adIconImageContainer.addView(imageView)
                                imageView.setImage(imageUrl)
                                atNativePrepareExInfo.iconView = imageView
                                // add the views that need to respond to click interactions to clickViewList
                                clickViewList.add(imageView)
                                adIconImageContainer.visibility = View.VISIBLE
                            } else {
                                // INVISIBLE, not GONE, keeps the icon's space, so the text around
                                // it does not shift.
                                adIconImageContainer.visibility = View.INVISIBLE
                            }

                            //ad from
                            var from = adMaterial.getAdFrom()
                            // The source text is shown only and is never clickable; it is still
                            // registered as adFromView at the end.
                            if (!TextUtils.isEmpty(from)) {
                                adSourceTextView.text = from
                                adSourceTextView.visibility = View.VISIBLE
                            } else {
                                adSourceTextView.visibility = View.GONE
                            }

                            //ad source logo
                            val advertiserInfoOperate: IATAdvertiserInfoOperate? =
                                adMaterial.getAdvertiserInfoOperate()
                            // When advertiser info exists, tapping the advertiser view forwards
                            // the tap to the SDK with that view and a null second argument.
                            if (advertiserInfoOperate == null) {
                                adSourceLogoImageView.visibility = View.GONE
                            } else {
                                adSourceLogoImageView.visibility = View.VISIBLE
                                adSourceLogoImageView.setOnClickListener(
                                    (View.OnClickListener { v: View? ->
                                        advertiserInfoOperate.onAdvertiserInfoClick(
                                            adSourceLogoImageView,
                                            null
                                        )
                                    })
                                )

                            }

                            // 40dp is converted to pixels for the current screen density.
                            var choiceSize = NativeAdCache.dpToPx(activity, 40f)

                            // Width and height both come from choiceSize (40 dp). The same object
                            // is stored in the prepare info, so the gravity set afterwards is still
                            // seen.
                            val choiceViewLayoutParams = FrameLayout.LayoutParams(
                                choiceSize,
                                choiceSize
                            )
                            atNativePrepareExInfo.choiceViewLayoutParams = choiceViewLayoutParams
                            choiceViewLayoutParams.gravity =
                                Gravity.BOTTOM or Gravity.RIGHT
                            atNativePrepareExInfo.choiceViewLayoutParams = choiceViewLayoutParams


                            // The domain text is shown, made clickable and registered only when
                            // present.
                            val adDomainStr = adMaterial.getDomain()
                            if (!TextUtils.isEmpty(adDomainStr)) {
                                adDomain.visibility = View.VISIBLE
                                adDomain.text = adDomainStr
                                //add the views that need to respond to click interactions to clickViewList
                                clickViewList.add(adDomain)
                                atNativePrepareExInfo.domainView = adDomain
                            } else {
                                adDomain.visibility = View.GONE
                            }

                            // The warning text is shown and registered the same way; when absent
                            // it is removed from the layout.
                            val adWarningStr = adMaterial.getWarning()
                            if (!TextUtils.isEmpty(adWarningStr)) {
                                adWarning.visibility = View.VISIBLE
                                adWarning.text = adWarningStr
                                //add the views that need to respond to click interactions to clickViewList
                                clickViewList.add(adWarning)
                                atNativePrepareExInfo.setWarningView(adWarning)
                            } else {
                                adWarning.visibility = View.GONE
                            }

                            // Set even when the source text is GONE.
                            atNativePrepareExInfo.adFromView = adSourceTextView


                            atNativePrepareExInfo.clickViewList = clickViewList
                            // The close view is registered with the SDK regardless of content.
                            atNativePrepareExInfo.setCloseView(adCloseImageView)

                            // Only the install button is a creative click view, and it is added
                            // even when it was hidden for lack of call-to-action text.
                            val interactionListener: MutableList<View> = ArrayList()
                            interactionListener.add(adInstallBtn)
                            atNativePrepareExInfo.creativeClickViewList = interactionListener
                            atNativePrepareExInfo.clickViewList = clickViewList
                        }
                        // render the self-render view and bind the ad to it
                        if (NativeAdCache.nativeAd != null) {
                            // Runs first: the self-render view is placed inside nativeAdView.
                            // prepare follows with the views collected above.
                            NativeAdCache.nativeAd?.renderAdContainer(
                                nativeAdView,
                                selfRenderView
                            )
                        }
                        // Also runs when there was no material, and then passes an empty prepare
                        // info.
                        if (NativeAdCache.nativeAd != null) {
                            NativeAdCache.nativeAd?.prepare(
                                nativeAdView,
                                atNativePrepareExInfo
                            )
                        }
                        // Each call inflates a fresh layout and replaces whatever the card held
                        // before. With no ad to bind, the card is left as it is.
                        if (NativeAdCache.nativeAd != null) {
                            // Replaces the whole card content with the new layout and makes both
                            // the ad view and the card visible.
                            cardView.removeAllViews()
                            cardView.addView(customView)
                            nativeAdView.visibility = View.VISIBLE
                            cardView.visibility = View.VISIBLE
                        }
                    }
                }
            }

            "admob" -> {
                // Uses the same null-parent inflation as the TopOn branch, with the AdMob layout
                // for this size.
                val layoutInflater = activity.layoutInflater
                val customView =
                    if (layoutInflater != null) layoutInflater.inflate(
                        getLayoutIdForAddMob(
                            nativeType
                        ), null
                    ) else null

                // If the inflater was null or the layout root is not a NativeAdView, this cast
                // throws.
                val adView: NativeAdView = customView as NativeAdView

                Log.i(
                    "",
                    "loadNative----showNativeAd---- $configMob  " + (AdMobCache.nativeAds[configMob] != null)
                )

                // Binding is skipped while the Activity is finishing, destroyed or being recreated
                // for a configuration change; in those cases the card keeps its old state.
                if (AdMobCache.nativeAds[configMob] != null && !activity.isDestroyed && !activity.isFinishing && !activity.isChangingConfigurations) {
                    // mediaView holds the cached AdMob NativeAd itself; any other cached type
                    // makes this cast throw.
                    val mediaView =
                        AdMobCache.nativeAds[configMob]!! as com.google.android.gms.ads.nativead.NativeAd
                    // Registering the asset views by id lets NativeAdView attribute taps on them
                    // to the ad.
                    adView.headlineView = adView.findViewById(R.id.ad_headline)
                    adView.bodyView = adView.findViewById(R.id.ad_body)
                    adView.iconView = adView.findViewById(R.id.ad_icon)
                    adView.callToActionView = adView.findViewById(R.id.confirm_button)
                    // Only the Max size binds media. Its layout must contain ad_media, otherwise
                    // the !! below throws, and any video starts playing right away.
                    if (nativeType == AdSize2.Max) {
                        adView.mediaView = adView.findViewById(R.id.ad_media)
                        if (mediaView.mediaContent != null) {
                            val videoController: VideoController =
                                adView.mediaView!!.apply {
                                    mediaContent = mediaView.mediaContent
                                }.mediaContent!!.videoController
                            videoController.play()
                        }
                    }

                    (adView.headlineView as TextView?)?.text = mediaView.headline
                    // A missing body removes its view; a missing icon or call-to-action keeps its
                    // space by using INVISIBLE.
                    if (mediaView.body == null) {
                        adView.bodyView?.visibility = View.GONE
                    } else {
                        adView.bodyView?.visibility = View.VISIBLE
                        (adView.bodyView as TextView?)?.text = mediaView.body
                    }
                    if (mediaView.icon == null) {
                        adView.iconView?.visibility = View.INVISIBLE
                    } else {
                        (adView.iconView as ImageView?)?.setImageDrawable(mediaView.icon?.drawable)
                        adView.iconView?.visibility = View.VISIBLE
                    }
                    if (mediaView.callToAction == null) {
                        adView.callToActionView?.visibility = View.INVISIBLE
                    } else {
                        adView.callToActionView?.visibility = View.VISIBLE
                        (adView.callToActionView as TextView).text = mediaView.callToAction
                    }
                    // Called after every asset view is registered and filled, so the ad is bound
                    // to the complete view.
                    adView.setNativeAd(mediaView)
                    // Whatever the card held before is replaced by this ad view.
                    cardView.removeAllViews()
                    cardView.addView(adView)
                    cardView.visibility = View.VISIBLE
                }
            }
        }
    }

}
