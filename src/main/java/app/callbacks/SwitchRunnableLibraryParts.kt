/*
 * Runs one of twenty-six fixed actions, picked by kind, against a single target object. The
 * constructor stores the target and the kind. run casts the target to the type its kind expects
 * and passes it to a call reached through a class name, or, for one kind, calls a method on the
 * target itself. The class is abstract, so instances come from a subclass, and nothing is kept
 * between runs except the two constructor values.
 */
package app.callbacks

import android.webkit.WebView
import com.inmobi.media.ef
import com.inmobi.media.g1
import com.inmobi.media.m1_2
import com.inmobi.media.m2_2
import com.inmobi.media.n0_2
import com.inmobi.media.qe
import com.inmobi.media.u0_2
import com.inmobi.media.u2_2
import com.inmobi.media.ub
import com.inmobi.media.v4_2
import com.inmobi.media.we
import com.inmobi.media.y1_2
import com.inmobi.unifiedId.InMobiUnifiedIdInterface
import com.inmobi.unifiedId.InMobiUnifiedIdService
import com.inmobi.unifiedId.InMobiUserDataModel
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.IUnityAdsTokenListener
import com.unity3d.services.ads.UnityAdsImplementation
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager
import com.unity3d.services.ads.operation.show.ShowOperationState
import com.unity3d.services.banners.BannerView
import com.unity3d.services.banners.view.ScarBannerContainer
import com.vungle.ads.AnalyticsClient
import com.vungle.ads.BaseAd
import com.vungle.ads.InitializationListener
import com.vungle.ads.internal.VungleInitializer
import com.vungle.ads.internal.executor.VungleThreadPoolExecutor
import com.vungle.ads.internal.omsdk.OMInjector
import com.vungle.ads.internal.session.UnclosedAdDetector
import com.vungle.ads.internal.util.ActivityManager

/**
 * The kinds of SwitchRunnable that belong to other libraries (InMobi, Unity Ads, Vungle): nothing
 * in the app posts them, and the classes and obfuscated members they need are in no package, so
 * they were moved here, out of the build.
 */
abstract class SwitchRunnableLibraryParts(private val target: Any, private val kind: Int) : Runnable {
    /**
     * No state records that an action ran, so each call to run repeats the same single call.
     */
    override fun run() {
        // A kind outside 0 to 25 matches no branch, and run returns quietly. A target of the wrong
        // type for its kind fails here with ClassCastException.
        when (kind) {
            0 -> ef.a(target as ef)
            1 -> g1.a(target as g1)
            2 -> m1_2.a(target as m1_2)
            3 -> m2_2.b.a.a(target as WebView)
            4 -> n0_2.c.a(target as n0_2)
            5 -> qe.a(target as qe)
            6 -> u0_2.a(target as u0_2)
            // This cast is unchecked: at run time only the List itself is verified, so a wrong
            // element type shows up later, where an element is used.
            7 -> u2_2.b.a(target as List<n0_2>)
            8 -> ub.a(target as ub)
            9 -> v4_2.a(target as v4_2)
            10 -> we.a(target as we)
            11 -> y1_2.a(target as y1_2)
            12 -> InMobiUnifiedIdService.a(target as InMobiUserDataModel)
            13 -> InMobiUnifiedIdService.b(target as InMobiUnifiedIdInterface)
            14 -> UnityAdsImplementation.a(target as IUnityAdsTokenListener)
            15 -> BiddingBaseManager.a(target as BiddingBaseManager)
            16 -> ShowOperationState.c(target as ShowOperationState)
            17 -> BannerView.a(target as BannerView)
            18 -> ScarBannerContainer.a(target as ScarBannerContainer)
            // This is the only kind that calls a method on the target itself; every other kind
            // passes the target as an argument.
            19 -> (target as IUnityAdsInitializationListener).onInitializationComplete()
            20 -> AnalyticsClient.c(target as VungleThreadPoolExecutor)
            21 -> BaseAd.b(target as BaseAd)
            22 -> VungleInitializer.a(target as InitializationListener)
            23 -> OMInjector.a(target as OMInjector)
            24 -> UnclosedAdDetector.a(target as UnclosedAdDetector)
            25 -> ActivityManager.b(target as ActivityManager)
        }
    }
}
