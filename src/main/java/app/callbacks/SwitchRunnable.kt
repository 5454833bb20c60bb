package app.callbacks

import pro.clean.greatful.cleaner.ui.splash.LoadAdActivity
import pro.clean.greatful.cleaner.view.sponner.NiceSpinner

// 按 kind 把 target 分派给对应的回调
class SwitchRunnable(private val target: Any, private val kind: Int) : Runnable {
    /**
     * Each kind expects one target type. A mismatched target fails with ClassCastException only
     * when run() is called, not at construction.
     */
    override fun run() {
        when (kind) {
            // Kinds 0-25 ran InMobi's, Unity's and Vungle's code: they are in
            // SwitchRunnableLibraryParts, out of the build.
            26 -> {
                val activity = target as LoadAdActivity
                // finish() only requests finishing, so onActivityFinished runs before the activity
                // is actually destroyed.
                activity.finish()
                activity.openAdManager.closeAd()
            }
            else -> (target as NiceSpinner).onPosted()
        }
    }
}
