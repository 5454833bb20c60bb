package ui.main.callbacks

import callback.ActivityCallback
import pro.clean.greatful.cleaner.ui.main.MainActivity

/** The home interstitial before a feature: whether shown or not, the feature opens after it. */
class FunctionCallback(private val feature: String, private val activity: MainActivity) : ActivityCallback {
    override fun onAdFailed() = MainActivity.handleFeatureClick(feature, activity)

    override fun onAdClosed() = MainActivity.handleFeatureClick(feature, activity)

    override fun onAdShown() {}
}
