/*
 * Drives the interstitial, app-open and native ad managers that ServiceLocator hands out, and
 * writes each callback they fire into one list of event names that each test compares in order.
 * Each test first clears the shared ad caches, then feeds an ad config JSON through remote config
 * defaults. The mediation and unit keys in that JSON decide which branch of each manager runs. The
 * calls then go load, idle the main looper, show, as a screen would make them, so a callback
 * posted to the looper lands before the assertion.
 */
package core

import ad.interstitial.AdInstanceCache
import ads.listener.OpenAdListener
import ads.manager.AdSize2
import ads.nativead.NativeAdCache
import adunit.AdUnit
import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import androidx.cardview.widget.CardView
import app.ads.view.AdViewUtils
import callback.ActivityCallback
import com.anythink.nativead.api.ATNative
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.ResponseInfo
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.robolectric.RuntimeEnvironment
import config.RemoteConfig
import openads.AdMobOpenAdCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import scene.AdScene
import splash.TopOnSplashCache

/**
 * With no fill every ad path ends in the callback its screen waits for, whatever mediation the
 * remote ad config names.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdNoFillTest {

    /**
     * Both listeners append to this one list, so an assertion checks which callbacks fired and
     * also their order. JUnit makes a new test class instance for each test, so the list starts
     * empty every time.
     */
    private val events = ArrayList<String>()

    /**
     * Maps the three open-ad callbacks to "loaded", "loadFailed" and "finished".
     */
    private val openListener = object : OpenAdListener {
        override fun onLoaded() { events.add("loaded") }
        override fun onLoadFailed() { events.add("loadFailed") }
        override fun onFinished() { events.add("finished") }
    }

    /**
     * Maps the interstitial callbacks to "failed", "closed" and "shown".
     */
    private val interstitialCallback = object : ActivityCallback {
        override fun onAdFailed() { events.add("failed") }
        override fun onAdClosed() { events.add("closed") }
        override fun onAdShown() { events.add("shown") }
    }

    /**
     * The caches are shared objects that outlive a test in the one JVM. A leftover instance, a
     * loading or showing flag, or a held app-open ad would send the next test down another branch.
     * FirebaseApp is initialized only when the application has none yet, so a second default app
     * is never created.
     */
    @Before
    fun clearAdState() {
        val app = RuntimeEnvironment.getApplication()
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
        AdInstanceCache.instances.clear()
        NativeAdCache.nativeAds.clear()
        NativeAdCache.loading.clear()
        TopOnSplashCache.isLoading = false
        TopOnSplashCache.isShowing = false
        AdMobOpenAdCache.appOpenAd = null
        AdMobOpenAdCache.isLoading = false
        AdMobOpenAdCache.isShowing = false
    }

    /**
     * setDefaultsAsync completes through queued tasks, so the loop idles the main looper until
     * RemoteConfig returns exactly this JSON. The loop only ends once they match.
     */
    private fun adConfig(json: String) {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf(RemoteConfig.AD_CONFIG to json))
        while (RemoteConfig.getInstance().getString() != json) {
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * Runs the tasks already due on the main looper without moving the clock forward.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The failed load must not reach the callback by itself. Only the show answers it, and with
     * exactly one "failed".
     */
    @Test
    fun interstitialWithNothingLoadedFailsOnce() {
        adConfig("""{"ad_mediation":"topon","ad_unit_int_home":"unit"}""")
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val manager = ServiceLocator.getInterstitialManager()
        manager.load(activity, AdScene.MAIN, AdUnit.AD_UNIT_INT_HOME)
        idle()
        manager.show(activity, AdScene.MAIN, AdUnit.AD_UNIT_INT_HOME, interstitialCallback)
        idle()
        assertEquals(listOf("failed"), events)
    }

    /**
     * The load's failure arrives only after idling. The show is asserted with no idle after it, so
     * "finished" must come synchronously.
     */
    @Test
    fun openAdLoadReportsFailureAndShowFinishes() {
        adConfig("""{"ad_mediation":"topon","ad_unit_open_app_open":"unit"}""")
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val manager = ServiceLocator.getOpenAdManager()
        manager.listener = openListener
        manager.loadAd(activity, AdScene.OPEN_APP)
        idle()
        manager.showAd(activity, AdScene.OPEN_APP)
        assertEquals(listOf("loadFailed", "finished"), events)
    }

    /**
     * The config has no "ad_mediation" key, and nothing idles the looper. All three answers must
     * therefore come at once from the calls themselves, and the interstitial show needs no load
     * before it.
     */
    @Test
    fun noMediationStillAnswersTheWaitingScreen() {
        adConfig("""{"ad_unit_int_home":"unit"}""")
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        ServiceLocator.getInterstitialManager()
            .show(activity, AdScene.MAIN, AdUnit.AD_UNIT_INT_HOME, interstitialCallback)
        val open = ServiceLocator.getOpenAdManager()
        open.listener = openListener
        open.loadAd(activity, AdScene.BG_TO_FG)
        open.showAd(activity, AdScene.BG_TO_FG)
        assertEquals(listOf("failed", "loadFailed", "finished"), events)
    }

    @Test
    fun admobOpenAdShowsOnceLoadedAfterAShowWithNothingReady() {
        adConfig("""{"ad_mediation":"admob","ad_unit_open_app_open":"unit"}""")
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val open = ServiceLocator.getOpenAdManager()
        open.listener = openListener
        open.showAd(activity, AdScene.BG_TO_FG)
        AdMobOpenAdCache.appOpenAd = object : AppOpenAd() {
            override fun getResponseInfo(): ResponseInfo? = null
            override fun setFullScreenContentCallback(callback: FullScreenContentCallback) {}
            override fun setOnPaidEventListener(listener: OnPaidEventListener) {}
            override fun show(activity: Activity) { events.add("shown") }
        }
        open.showAd(activity, AdScene.BG_TO_FG)
        assertEquals(listOf("finished", "shown"), events)
    }

    @Test
    fun nativeCardStaysHiddenWithoutAnAd() {
        adConfig("""{"ad_mediation":"topon","ad_unit_native_function_1":"unit"}""")
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        ServiceLocator.getNativeAdManager().loadNative(activity, AdUnit.AD_UNIT_NATIVE_FUNCTION_1)
        idle()
        // The card starts GONE. After a failed native load, and a banner unit the config does not
        // name, it must stay GONE and gain no child views.
        val card = CardView(activity)
        card.visibility = View.GONE
        AdViewUtils.showNativeAd(card, AdSize2.Min, AdScene.FUNCTION_LIST, AdUnit.AD_UNIT_NATIVE_FUNCTION_1)
        AdViewUtils.showBannerAd(card, AdScene.FUNCTION_LIST, AdUnit.AD_UNIT_BANNER_HOME_BOTTOM)
        assertEquals(View.GONE, card.visibility)
        assertEquals(0, card.childCount)
    }

    @Test
    fun nativeLoadListenerHearsTheFailure() {
        adConfig("""{"ad_mediation":"topon","ad_unit_native_my":"unit"}""")
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val listener = object : adlistener.NativeAdListener {
            override fun onAdLoaded() { events.add("loaded") }
            override fun onAdFailedToLoad() { events.add("failed") }
            override fun onAdClicked() {}
        }
        ServiceLocator.getNativeAdManager().load(activity, AdUnit.AD_UNIT_NATIVE_MY, listener)
        idle()
        // After one load and idle, the listener has heard exactly one failure.
        assertEquals(listOf("failed"), events)
        // The next load asks the network again instead of reporting the failed one as loaded.
        ServiceLocator.getNativeAdManager().load(activity, AdUnit.AD_UNIT_NATIVE_MY, listener)
        idle()
        assertEquals(listOf("failed", "failed"), events)
    }
}
