/*
 * Hosts four tab fragments (home, photo, widget, my) in one container and swaps them by hiding and
 * showing them in a fragment transaction. It also routes feature requests that arrive through
 * intents or taps to other screens. initParams(bundle) restores the saved tab, then onReady builds
 * the fragment list, opens that tab, handles the launch intent and wires the home bottom banner
 * listener; onNewIntent reuses handleIntent. Feature taps go through handleFeatureClick, which
 * stores clickAction; file-based features then pass through ensurePermissionThenOpen, which either
 * calls openPendingFeature or asks for access. onResume may show the rate dialog and preloads
 * native ads, and onDestroy detaches the banner listener and releases the active platform's native
 * ads.
 */
package pro.clean.greatful.cleaner.ui.main

import adapters.ObserverAdapter
import ads.admob.AdMobBannerCache
import ads.AdMobCache
import ad.open.AdUtils
import adunit.AdUnit
import ai.velvatro.sdk.VelvaTro
import android.Manifest
import android.animation.ObjectAnimator
import android.app.NotificationManager
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import appinfo.AppInfoUtils
import ui.main.callbacks.BannerAdListener
import callbacks.DialogSelectListener
import ui.main.callbacks.DrawerStateListener
import ui.main.callbacks.MainActivityHandler
import ui.main.callbacks.ObserveLambda
import ui.main.callbacks.PermissionResultCallback
import ui.main.callbacks.ReviewRequestListener
import callbacks.TurboEventListener
import config.RemoteConfig
import core.ServiceLocator
import app.binding2.MainActivityBinding
import app.dialog.FunctionDialog
import app.dialog.PromptDialog
import app.dialog.RateDialog
import app.home.HomeFragment
import ui.my.MyFragment
import ads.manager.Logger2
import ads.interstitial.InterstitialManager
import app.photo.PhotoFragment
import app.prefs.SpUtils
import app.prefs.SpUtilsProvider
import pro.clean.greatful.cleaner.R
import pro.clean.greatful.cleaner.app.MyApp
import pro.clean.greatful.cleaner.base.BaseBindActivity
import pro.clean.greatful.cleaner.ui.battery.AppDetailsAc
import pro.clean.greatful.cleaner.ui.battery.BatteryAc
import pro.clean.greatful.cleaner.ui.clean.CleanAc
import pro.clean.greatful.cleaner.ui.file.BigDocumentManagerAc
import pro.clean.greatful.cleaner.ui.network.NetWorkSpaceAc
import pro.clean.greatful.cleaner.ui.similar.SimilarAc
import pro.clean.greatful.cleaner.ui.speaker.SpeakerAc
import pro.clean.greatful.cleaner.ui.virus.KillVirusAc
import pro.clean.greatful.cleaner.ui.wifi.WifiAc
import scene.AdScene
import app.rentavio.alias.StorageUtils
import bannerad.BannerCache
import ads.nativead.NativeAdCache
import widget.WidgetFragment
import kotlin.random.Random

class MainActivity : BaseBindActivity<MainViewModel, MainActivityBinding>() {

    /**
     * Index into fragments, so it must stay within 0..3 once onReady has added the four tabs;
     * onSaveInstanceState stores it under "lastIndex".
     */
    var currentIndex = DEFAULT_INDEX
    /**
     * When true, the result for request code 101 finishes this activity after the notification
     * check.
     */
    var finishOnResult = false
    var animator: ObjectAnimator? = null
    /**
     * Both launchers are assigned in initView, so onPermissionRetry must not run before initView
     * has run.
     */
    lateinit var requestPermissionLauncher: ActivityResultLauncher<Intent>
    lateinit var requestMultiplePermissionsLauncher: ActivityResultLauncher<Array<String>>
    var rateDialog: RateDialog? = null
    /**
     * Time of the previous back press in milliseconds, compared against INTERVAL to detect a
     * double press.
     */
    var lastBackPressTime: Long = 0
    var lastResumeTime: Long = 0
    /**
     * switchFragment builds its main transaction on this manager but uses supportFragmentManager
     * for the separate remove step.
     */
    val mainFragmentManager = supportFragmentManager
    /**
     * Tag of the visible tab. The value "home" drives the notification banner and isHomeTab in
     * switchFragment.
     */
    var currentTag: String = "home"
    val fragments = ArrayList<Fragment>()
    /**
     * Feature that openPendingFeature dispatches on; handleFeatureClick overwrites it before any
     * permission step, so the choice survives the permission round trip.
     */
    var clickAction = "greatful_junk_clean"
    /**
     * Kept so that onDestroy can remove exactly this listener instance from the banner caches.
     */
    private var homeBannerListener: BannerAdListener? = null
    override fun initParams() {}

    /**
     * On API 30 (R) and above, all-files access is requested through the StartActivityForResult
     * launcher; older versions ask for runtime read and write storage permissions instead.
     */
    override fun onPermissionRetry() {
        MyApp.initialized2 = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            InterstitialManager.requestAllFilesAccess(this, requestPermissionLauncher)
        } else {
            requestMultiplePermissionsLauncher.launch(
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            )
        }
    }

    /**
     * Besides returning the layout, each call starts the foreground service and runs the other
     * calls below, so every call repeats those side effects.
     */
    override fun getLayoutId(): Int {
        ServiceLocator.startForegroundService(this)
        com.bumptech.glide.d.k("arrive_home")
        com.bumptech.glide.e.l(this, Color.parseColor("#00000000"))
        return R.layout.activity_main
    }

    override fun onBindingReady() {
        dataBindingConfig = dataBindingConfig.withParam(8, MainActivityHandler(this))
    }

    override fun initView() {
        // Both launchers share PermissionResultCallback and are told apart only by its second
        // argument, 0 or 1.
        requestPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            PermissionResultCallback(this, 0)
        )
        requestMultiplePermissionsLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            PermissionResultCallback(this, 1)
        )
        // clickActionEvent is the event handleIntent writes to, so intent-driven actions reach the
        // first ObserveLambda through this observer.
        mViewModel.clickActionEvent.observeEvent(this, ObserverAdapter(5, ObserveLambda(this, 0)))
        mViewModel.helper.notificationAllow.observeEvent(this, ObserverAdapter(5, ObserveLambda(this, 1)))

    }

    override fun initParams(bundle: Bundle?) {
        super.initParams(bundle)
        // On a first start the bundle is null, so DEFAULT_INDEX and "home" stay in place; a
        // missing "tagPage" key also falls back to "home".
        bundle?.run {
            currentIndex = getInt("lastIndex")
            currentTag = getString("tagPage", "home")
        }
    }

    override fun onReady() {
        Logger2.logDebug(this, "onNewIntent--- initData")
        // After recreation the fragment manager already holds the tabs under the tags
        // switchFragment gave them, so they are reused instead of being duplicated. The add order
        // fixes the indexes: 0 home, 1 photo, 2 widget, 3 my.
        supportFragmentManager.findFragmentByTag("home")?.let {
            fragments.add(it)
        } ?: run {
            fragments.add(HomeFragment())
        }

        supportFragmentManager.findFragmentByTag("photo")?.let {
            fragments.add(it)
        } ?: run {
            fragments.add(PhotoFragment())
        }

        supportFragmentManager.findFragmentByTag("widget")?.let {
            fragments.add(it)
        } ?: run {
            fragments.add(WidgetFragment())
        }

        supportFragmentManager.findFragmentByTag("my")?.let {
            fragments.add(it)
        } ?: run {
            fragments.add(MyFragment())
        }

        // The fragment list must be complete first, because switchFragment indexes into it with
        // both currentIndex and the target.
        switchFragment(currentIndex, currentTag)
        mViewModel.tabPosition.set(currentIndex)
        mDatabind.mainDrawer.addDrawerListener(DrawerStateListener())
        handleIntent()

        ServiceLocator.getBannerAdManager().preloadBanner(this@MainActivity, AdScene.JUNK_CLEAN, AdUnit.AD_UNIT_BANNER_JUNK_CLEAN_SCANN)
        ServiceLocator.getBannerAdManager().preloadBanner(this@MainActivity, AdScene.JUNK_CLEAN, AdUnit.AD_UNIT_BANNER_LARGE_FILE_SCANN)

        ServiceLocator.getBannerAdManager().preloadBanner(this@MainActivity, AdScene.ANTI_VIRUS_SCANN, AdUnit.AD_UNIT_BANNER_VIRUS)
        ServiceLocator.getBannerAdManager().preloadBanner(this@MainActivity, AdScene.ANTI_VIRUS_SCANN, AdUnit.AD_UNIT_BANNER_SIMILAR_IMAGE_SCANN)

        ServiceLocator.getBannerAdManager().preloadBanner(this@MainActivity, AdScene.JUNK_CLEAN_COMPLETE, AdUnit.AD_UNIT_BANNER_VIRUS_COMPLETE)
        ServiceLocator.getBannerAdManager().preloadBanner(this@MainActivity, AdScene.WIFI_SCAN, AdUnit.AD_UNIT_BANNER_WIFI_SCANN)

        val bannerManager = ServiceLocator.getBannerAdManager()
        val bannerUnit = AdUnit.AD_UNIT_BANNER_HOME_BOTTOM
        val bannerListener = BannerAdListener(bannerManager, this)
        homeBannerListener = bannerListener
        // Only the values "topon" and "admob" register a listener here; any other mediation value
        // leaves the home banner without one.
        val platform = AdUtils.getAdMediation(RemoteConfig.getInstance().getString())
        // Register the listener and notify it at once if the banner is already cached and not loading
        if (platform == "topon") {
            BannerCache.loadListeners[bannerUnit] = bannerListener
            // The listener may be registered after the banner has finished loading, so it is
            // called at once when a view is cached. A missing loading flag counts as not loading.
            if (BannerCache.loadingStates[bannerUnit] != true && BannerCache.bannerViews[bannerUnit] != null) {
                bannerListener.showBanner()
            }
        } else if (platform == "admob") {
            AdMobBannerCache.loadListeners[bannerUnit] = bannerListener
            if (AdMobBannerCache.loadingStates[bannerUnit] != true && AdMobBannerCache.bannerViews[bannerUnit] != null) {
                bannerListener.showBanner()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 101 is handled here. The foreground service is started again once
        // notification permission is present.
        if (requestCode == 101) {
            if (InterstitialManager.hasNotificationPermission(this)) {
                ServiceLocator.startForegroundService(this)
            }
            if (finishOnResult) {
                finish()
            }
        }
    }

    override fun onBackPressed() {
        // Example: a press at t=10000 shows the toast and stores 10000. A press at 11500 passes
        // 10000+2000>11500 and opens the dialog, while a press at 13000 would show the toast
        // again. super is never called, so back never closes the screen directly.
        if (lastBackPressTime + INTERVAL > System.currentTimeMillis()) {
            Logger2.logDebug(this, "backPressedTime----")
            showBackDialog()
        } else {
            StorageUtils.showToast(this, "Press back again to exit")
        }
        // The time is updated on every press, including the one that opened the dialog.
        lastBackPressTime = System.currentTimeMillis()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only this screen's own listener is removed; a newer screen's stays.
        homeBannerListener?.let { listener ->
            BannerCache.loadListeners.remove(AdUnit.AD_UNIT_BANNER_HOME_BOTTOM, listener)
            AdMobBannerCache.loadListeners.remove(AdUnit.AD_UNIT_BANNER_HOME_BOTTOM, listener)
        }
        homeBannerListener = null
        // Both native caches are looked up under the AdUnit.ALL key.
        val configMob = AdUnit.ALL
        val platform = AdUtils.getAdMediation(RemoteConfig.getInstance().getString())
        Log.i("", "showInterstitial-----$configMob")
        // Release the cached native ads of the active platform
        if (platform == "topon") {
            // On topon the single nativeAd is destroyed, the ALL entry's listeners are detached
            // and the whole map is cleared. On admob only the ALL entry is destroyed and the map
            // is left as it is.
            NativeAdCache.nativeAd?.destory()
            val natives = NativeAdCache.nativeAds
            if (natives[configMob] != null) {
                natives[configMob]?.setAdListener(null)
                natives[configMob]?.setAdSourceStatusListener(null)
                natives[configMob]?.setAdMultipleLoadedListener(null)
            }
            natives.clear()
        } else if (platform == "admob") {
            val ads = AdMobCache.nativeAds
            if (ads[configMob] != null) {
                ads[configMob]?.destroy()
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replacing the stored intent makes handleIntent read the new extras instead of the launch
        // intent's.
        setIntent(intent)
        handleIntent()
    }

    override fun onResume() {
        super.onResume()
        val sp: SpUtils = SpUtilsProvider.getSpUtils()
        if (sp.getBoolean("is_score")!!) {
            mViewModel.isScored.set(true)
        } else {
            // Example: clean_number 6 with app_score_rate 3 gives 6 % 3 == 0, so the dialog opens.
            // showRateDialog resets the counter to 0, so it will not show again until the count
            // grows. A rate of 0 or less never shows it and avoids a division by zero.
            val number = sp.getInt("clean_number", 0)!!
            val rate = RemoteConfig.getInstance().getLong("app_score_rate").toInt()
            Logger2.logDebug(this, "number-----$number")
            if (number > 0) {
                if (rate > 0 && number % rate == 0) {
                    com.bumptech.glide.d.t("rate_auto_show_${RateDialog.TAG}")
                    Logger2.logDebug(this, "ratefrom ---${RateDialog.TAG}")
                    showRateDialog()
                }
            }
        }
        ServiceLocator.getNativeAdManager().loadNative(this, AdUnit.AD_UNIT_NATIVE_MY)
        ServiceLocator.getNativeAdManager().loadNative(this, AdUnit.AD_UNIT_NATIVE_JUNK_CLEAN_SCANN)
        ServiceLocator.getNativeAdManager().loadNative(this, AdUnit.AD_UNIT_NATIVE_VIRUS_SCANN)
        ServiceLocator.getNativeAdManager().loadNative(this, AdUnit.AD_UNIT_NATIVE_LARGE_FILE_SCANN)
        ServiceLocator.getNativeAdManager().loadNative(this, AdUnit.AD_UNIT_NATIVE_SIMILAR_IMAGE_SCANN)
        ServiceLocator.getNativeAdManager().loadNative(this, AdUnit.AD_UNIT_NATIVE_VIRUS_COMPLETE)
        ServiceLocator.getNativeAdManager().loadNative(this, AdUnit.AD_UNIT_NATIVE_WIFI_SCANN)
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // This only hides the banner. Showing it happens in switchFragment, and only for the home
        // tab.
        if (notificationManager.areNotificationsEnabled()) {
            mViewModel.notificationBannerVisible.set(false)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("tagPage", currentTag)
        outState.putInt("lastIndex", currentIndex)
    }

    fun handleIntent() {
        // A missing type or an unrecognised type does nothing.
        val intentType = intent.getStringExtra("type")
        Logger2.logDebug(this, "onNewIntent---type $intentType")
        intentType?.let { type ->
            when (type) {
                "package" -> {
                    val packageNames = intent.getStringExtra("packageName")
                    Logger2.logDebug(this, "onNewIntent--- packageName $packageNames")
                    packageNames?.let {
                        Logger2.logInfo("startPackageName----$it")
                        // Opens another app's launch intent. When the package manager returns null
                        // for the name, nothing starts.
                        val intent2 = packageManager.getLaunchIntentForPackage(it)
                        intent2?.run {
                            startActivity(this)
                        }
                    }
                }

                "activities" -> {
                    val url = intent.getStringExtra("url")
                    // The session is initialised even when no url extra is present.
                    VelvaTro.startSessionInitialization(this)
                    url?.let {
                        VelvaTro.Campaign.loadUrl(this, it)
                            .withLoginActivityRef(MainActivity::class)
                            .withEventListenerCallback(TurboEventListener())
                            .build()
                    }
                }

                "front_service" -> {
                    // Only a non-empty click_action is posted to clickActionEvent; an empty string
                    // is ignored.
                    intent.getStringExtra("click_action")?.let {
                        if (it.isNotEmpty()){
                            mViewModel.clickActionEvent.value = it
                        }
                    }
                }

                "normal", "widget" -> {
                    val action = intent.getStringExtra("click_action")
                    Logger2.logDebug(this, "onNewIntent--- main $action")
                    action?.let {
                        if (it.isNotEmpty()){
                            mViewModel.clickActionEvent.value =  it
                        }
                    }
                }
            }
        }
    }

    private fun showBackDialog() {
        // nextInt(0, 6) yields 0 to 5, and the same index goes to both the listener and the
        // dialog.
        val index = Random.nextInt(0, 6)
        val listener = DialogSelectListener(this, index)
        val dialog = FunctionDialog(this, R.style.CustomDatePickerDialog)
        dialog.selectedText = ""
        dialog.listener = listener
        dialog.index = index
        dialog.window!!.setGravity(Gravity.CENTER)
        dialog.window!!.setBackgroundDrawableResource(R.color.dialog_transparent)
        // The dialog fills the whole screen with a transparent background.
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog.show()
    }

    fun ensurePermissionThenOpen() {
        // Without all-files access the feature is not opened now; showPermissionsDialog takes over
        // instead.
        if (InterstitialManager.hasAllFilesAccess(this)) {
            openPendingFeature()
        } else {
            showPermissionsDialog()
        }
    }

    /**
     * Update order matters: the banner check below uses the tab being opened, and sourceFragment
     * is read before currentIndex moves. On the first call both indexes are equal, so the same
     * fragment is hidden and shown in one transaction.
     */
    @Synchronized
    fun switchFragment(targetIndex: Int, tag: String) {
        // On the home tab the notification banner appears only while notifications are disabled;
        // every other tab hides it.
        mViewModel.selectedTab.set(targetIndex)

        if (tag == "home") {
            val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            if (!notificationManager.areNotificationsEnabled()) {
                mViewModel.notificationBannerVisible.set(true)
            }
        } else {
            mViewModel.notificationBannerVisible.set(false)
        }

        currentTag = tag
        val transaction = mainFragmentManager.beginTransaction()
        val targetFragment = fragments[targetIndex]
        val sourceFragment = fragments[currentIndex]
        transaction.hide(sourceFragment)
        currentIndex = targetIndex
        // A fragment that is not yet added is first removed in a separate transaction, then added
        // to the container with its tag, and onReady later finds it by that tag.
        if (!targetFragment.isAdded) {
            supportFragmentManager.beginTransaction().remove(targetFragment).commit()
            transaction.add(R.id.ll_frameLayout, targetFragment, tag)
        }
        transaction.show(targetFragment)
        transaction.commit()
        if (currentTag == "home") {
            mViewModel.isHomeTab.set(true)
        } else {
            mViewModel.isHomeTab.set(false)
        }
    }

    /** The notification layer's bell: asks for the notification permission. */
    fun onLayerImageClick() {
        MyApp.initialized2 = true
        InterstitialManager.askNotificationPermission(this, requestNotifyPermission)
    }

    fun showRateDialog() {
        // The clean counter is reset before the dialog shows, so the modulo check in onResume
        // starts over.
        SpUtilsProvider.getSpUtils().putInt2(0, "clean_number")
        rateDialog = RateDialog(this, ReviewRequestListener(this, 0))
        com.bumptech.glide.d.t("rate_popup_show")
        rateDialog?.show()
    }

    fun openPendingFeature() {

        // Only these four features are opened here; any other clickAction does nothing.
        when (clickAction) {
            "greatful_junk_clean" -> Logger2.startActivity(this, CleanAc::class.java)
            "greatful_large_file" -> Logger2.startActivity(this, BigDocumentManagerAc::class.java)
            "greatful_similar_file" -> Logger2.startActivity(this, SimilarAc::class.java)
            "greatful_anti_virus" -> Logger2.startActivity(this, KillVirusAc::class.java)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
        private const val INTERVAL: Long = 2000
        /**
         * A null feature does nothing. Wifi, battery, app details, speaker and network speed open
         * directly without a file permission check. Every other string goes through
         * ensurePermissionThenOpen, which opens nothing unless openPendingFeature recognises it.
         */
        fun handleFeatureClick(feature: String?, activity: MainActivity) {
            feature?.let {
                activity.clickAction = feature
                when(it){
                    "greatful_anti_virus" -> {
                        val aBoolean = SpUtilsProvider.getSpUtils().getBoolean("virus_first_hint")!!
                        val versionCode = SpUtilsProvider.getSpUtils().getInt("version_code", 0)!!
                         // The feature opens directly only if the hint flag is set and the stored
                         // version code is not below the installed one. For example, stored 5
                         // against installed 6 shows the prompt dialog instead.
                         if (aBoolean && versionCode >= AppInfoUtils.getVersionCode(activity)) {
                            activity.ensurePermissionThenOpen()
                            } else {
                            MyApp.initialized2 = true
                            val promptDialog = PromptDialog(2, activity, ReviewRequestListener(activity, 1))
                            promptDialog.show()
                        }
                    }
                    "greatful_wifi_scan" -> Logger2.startActivity(activity, WifiAc::class.java)
                    "greatful_battery_info" -> Logger2.startActivity(activity, BatteryAc::class.java)
                    "greatful_app_details" -> Logger2.startActivity(activity, AppDetailsAc::class.java)
                    "greatful_speaker" -> Logger2.startActivity(activity, SpeakerAc::class.java)
                    "greatful_network_speed" -> Logger2.startActivity(activity, NetWorkSpaceAc::class.java)
                    else -> activity.ensurePermissionThenOpen()
                }
            }
        }
    }
}
