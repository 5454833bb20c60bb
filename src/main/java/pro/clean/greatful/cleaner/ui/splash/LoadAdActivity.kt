package pro.clean.greatful.cleaner.ui.splash

import ad.open.OpenAdManager
import ads.listener.OpenAdListener
import android.content.Intent
import app.callbacks.SwitchRunnable
import app.splash.LoadProgressLambda
import app.splash.SplashScopeLambda
import com.bumptech.glide.g_2
import core.ServiceLocator
import firebase.ActionLambda
import kotlin.jvm.internal.Ref
import pro.clean.greatful.cleaner.R
import pro.clean.greatful.cleaner.base.BaseActivity
import pro.clean.greatful.cleaner.ui.main.MainActivity
import scene.AdScene

/**
 * Opened on return from the background when no app-open ad is ready: loads one with a progress
 * bar, shows it when it comes, and goes back once the ad fails or ends. Also the target of push
 * and reminder notifications, whose extras it hands on to the main screen.
 */
class LoadAdActivity : BaseActivity<LoadViewModel>() {

    val openAdManager: OpenAdManager = ServiceLocator.getOpenAdManager()

    override fun getLayoutId(): Int = R.layout.activity_load_ad

    override fun initParams() {}

    override fun onViewReady() {
        openAdManager.listener = object : OpenAdListener {
            override fun onLoaded() {
                if (this@LoadAdActivity.isDestroyed) return
                mViewModel.isLoaded.set(true)
                openAdManager.showAd(this@LoadAdActivity, AdScene.BG_TO_FG)
            }

            override fun onLoadFailed() {
                if (this@LoadAdActivity.isDestroyed) return
                leave()
            }

            override fun onFinished() {
                if (this@LoadAdActivity.isDestroyed) return
                leave()
            }
        }
        g_2.g(
            this, 50L, 100, SplashScopeLambda.OfTwo, ActionLambda(this, 7),
            LoadProgressLambda(Ref.IntRef(), this), SplashScopeLambda.ofThree
        )
        openAdManager.loadAd(this, AdScene.BG_TO_FG)
    }

    private fun leave() {
        // Opened from a push or reminder (MessageNotificationHelper): the main screen takes its extras,
        // and opens the app where this screen is the task's root.
        if (intent.hasExtra("type") || isTaskRoot) startActivity(Intent(this, MainActivity::class.java).putExtras(intent))
        runOnUiThread(SwitchRunnable(this, 26))
    }
}
