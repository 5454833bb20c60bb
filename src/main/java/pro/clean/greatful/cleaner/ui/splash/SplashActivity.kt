package pro.clean.greatful.cleaner.ui.splash

import ad.open.OpenAdManager
import ads.listener.OpenAdListener
import android.content.Intent
import android.os.Handler
import android.os.Looper
import app.prefs.SpUtilsProvider
import app.splash.SplashAdLoadLambda
import app.splash.SplashFinishRunnable
import app.splash.SplashHolder
import app.splash.SplashScopeLambda
import app.splash.SplashSlideLambda
import com.bumptech.glide.g_2
import core.ServiceLocator
import kotlin.jvm.internal.Ref
import pro.clean.greatful.cleaner.BR
import pro.clean.greatful.cleaner.R
import pro.clean.greatful.cleaner.base.BaseActivity
import pro.clean.greatful.cleaner.ui.main.MainActivity

/**
 * The splash: progress with a cycling status line while the app-open ad loads, the ad when one
 * is there, then MainActivity with the extras that opened this screen (notifications and widgets
 * send type and click_action). A user who has not agreed yet sees the consent views first.
 */
class SplashActivity : BaseActivity<SplashViewModel>() {

    val openAdManager: OpenAdManager = ServiceLocator.getOpenAdManager()

    /** Whether a loaded open ad is shown (remote NEW_USER_AD_SWITCH), read when the load starts. */
    var firstLoad = false

    /** The user agreed on this or an earlier start. */
    var isFirstStart = false

    var isNavigating = false

    val scanLabels: List<String> by lazy {
        listOf(getString(R.string.loading_txt), getString(R.string.scann_txt), getString(R.string.txt_come_into))
    }

    override fun getLayoutId(): Int = R.layout.activity_splash

    override fun initParams() {}

    override fun onBindingReady() {
        setBindingVariable(BR.clickProxy, SplashHolder(this))
    }

    override fun onViewReady() {
        mViewModel.statusText.set(scanLabels[0])
        openAdManager.listener = object : OpenAdListener {
            override fun onLoaded() {
                if (this@SplashActivity.isDestroyed) return
                if (firstLoad && !isNavigating) SplashFinishRunnable(this@SplashActivity, 0).run() else scheduleNavigation()
            }

            override fun onLoadFailed() {
                if (this@SplashActivity.isDestroyed) return
                SplashAdLoadLambda(this@SplashActivity, 2).invoke()
            }

            override fun onFinished() {
                if (this@SplashActivity.isDestroyed) return
                scheduleNavigation()
            }
        }
        isFirstStart = SpUtilsProvider.getSpUtils().getBoolean("is_first_start")
        mViewModel.isFirstStart.set(isFirstStart)
        if (isFirstStart) loadSplash(30)
    }

    /** Progress over about seconds (capped when the ad answers first), and the open ad's load. */
    fun loadSplash(seconds: Int) {
        val count = Ref.IntRef()
        val slide = Ref.IntRef()
        g_2.g(
            this, seconds * 10L, 100, SplashScopeLambda.ofZero, SplashAdLoadLambda(this, 2),
            SplashSlideLambda(this, count, slide), SplashScopeLambda.ofOne
        )
        SplashAdLoadLambda(this, 0).invoke()
    }

    fun showCachedSplash() {
        SplashFinishRunnable(this, 0).run()
    }

    /** Once only: preloads the home ads, opens the main screen and leaves. */
    fun scheduleNavigation() {
        if (isNavigating) return
        isNavigating = true
        SplashAdLoadLambda(this, 1).invoke()
        val main = Intent(this, MainActivity::class.java)
        intent.extras?.let { main.putExtras(it) }
        startActivity(main)
        Handler(Looper.getMainLooper()).postDelayed(SplashFinishRunnable(this, 1), 200)
    }
}
