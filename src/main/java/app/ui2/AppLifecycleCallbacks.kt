/*
 * Shows an ad when the user returns to a screen of the app. onActivityPaused records the class of
 * the paused activity. onActivityStarted compares it with the starting activity, and when the same
 * in-package activity comes back (not splash or LoadAdActivity) it either opens LoadAdActivity or
 * shows the open ad with scene BG_TO_FG. MyApp.initialized2 and app.inForeground are flags shared
 * with MyApp that this class reads and sets. The other callbacks only log or do nothing.
 */
package app.ui2

import scene.AdScene
import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import core.ServiceLocator
import ads.manager.Logger2
import com.google.protobuf.t5_2
import pro.clean.greatful.cleaner.app.MyApp
import pro.clean.greatful.cleaner.ui.splash.LoadAdActivity
import pro.clean.greatful.cleaner.ui.splash.SplashActivity
import splash.TopOnSplashCache

class AppLifecycleCallbacks(val app: MyApp) : Application.ActivityLifecycleCallbacks {

    /**
     * Null until the first pause; after that it holds the class name of the activity paused most
     * recently.
     */
    var lastActivityName: String? = null

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        Log.i("App", "onActivityStarted--onActivityCreated--" + activity.packageName)
    }

    override fun onActivityStarted(activity: Activity) {
        Logger2.log(
            app, "LifecycleObserver------onActivityStarted " + MyApp.initialized2 + "   "
                    + app.inForeground + " " + lastActivityName + " " + app.packageName
                    + " " + activity.javaClass.name + " "
                    + activity.javaClass.name.startsWith(app.packageName)
        )
        // Applies only when the same activity restarts and is one of this app's own. Splash and LoadAdActivity are excluded, so those screens never trigger
        // themselves.
        if (lastActivityName == activity.javaClass.name && activity.javaClass.name.startsWith(app.packageName)
            && (lastActivityName != SplashActivity::class.java.name && lastActivityName != LoadAdActivity::class.java.name)
        ) {
            // A set MyApp.initialized2 skips one such return and is then cleared, so the next
            // return is handled.
            if (!MyApp.initialized2 && !app.inForeground) {
                // Without a ready cached splash ad, LoadAdActivity is opened; otherwise the
                // open-ad manager shows its ad over the current activity.
                if (!TopOnSplashCache.isReady()) {
                    Logger2.startActivity(activity, pro.clean.greatful.cleaner.ui.splash.LoadAdActivity::class.java)
                } else {
                    ServiceLocator.getOpenAdManager()
                        .showAd(activity, AdScene.BG_TO_FG)
                }
                // Set in both branches, so after this the check above skips until inForeground is
                // cleared again.
                app.inForeground = true
            } else {
                MyApp.initialized2 = false
                app.inForeground = true
            }
        }
    }

    override fun onActivityResumed(activity: Activity) {
        t5_2.D(
            StringBuilder("onActivityStarted----onActivityResumed   ").append(activity.localClassName).append(' '),
            lastActivityName,
            "App"
        )
    }

    override fun onActivityPaused(activity: Activity) {
        Logger2.log(app, "LifecycleObserver------onActivityPaused")
        // Read at the next start: pausing MainActivity and then starting MainActivity again meets
        // the same-activity test.
        lastActivityName = activity.javaClass.name
    }

    override fun onActivityStopped(activity: Activity) {
        Log.i("App", "onActivityStarted----onActivityPaused" + activity.localClassName)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
