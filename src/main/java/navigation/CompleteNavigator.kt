package navigation

import adunit.AdUnit
import android.app.Activity
import android.content.Intent
import ads.interstitial.InterstitialManager
import callback.ActivityCallback
import pro.clean.greatful.cleaner.ui.complete.CompleteAc
import scene.AdScene

/**
 * Leaves a finished feature for the complete screen: the feature's interstitial first, then
 * CompleteAc with the feature's place (report_function) and unit (mob_type).
 */
object CompleteNavigator {

    @JvmStatic
    fun start(activity: Activity, from: AdScene, unit: AdUnit) {
        val open = {
            activity.startActivity(
                Intent(activity, CompleteAc::class.java)
                    .putExtra("report_function", from.name)
                    .putExtra("mob_type", unit.name)
            )
            activity.finish()
        }
        val manager = InterstitialManager.instance
        if (manager == null) {
            open()
            return
        }
        manager.show(activity, from, unit, object : ActivityCallback {
            override fun onAdFailed() = open()

            override fun onAdClosed() = open()

            override fun onAdShown() {}
        })
    }
}
