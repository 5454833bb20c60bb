/*
 * Handles the action of the virus-scan screen. When isError is true, it resets progress and has
 * g_2.g call a lambda that raises it; otherwise the screen acts as if back were pressed.
 */
package virus.scan

import com.bumptech.glide.g_2
import firebase.ActionLambda
import kotlin.jvm.internal.Ref
import java.util.Random
import pro.clean.greatful.cleaner.ui.virus.KillVirusAc
import scan.ProgressModel
import scan.ScanState

class VirusScanActionListener(val activity: KillVirusAc) : ProgressModel, ScanState {


    /**
     * After an error, progress restarts at 0 and advances in random steps. Otherwise the action
     * acts as a back press.
     */
    override fun onActionClick() {
        val viewModel = activity.mViewModel

        if (viewModel.isError.get()==true) {
            viewModel.progress.set(0)
            // IntRef lets the lambda keep a running total from one call to the next.
            val progressCounter = Ref.IntRef()

            g_2.g(activity, 100L, 50, VirusFilter.scopeNoOpCallback, ActionLambda(activity, 8), {
                val random = Random()
                // nextInt(5) adds 0 to 4 per call; totals of 95 or more are not shown, so with 93
                // + 4 = 97 the bar stays at 93.
                progressCounter.element += random.nextInt(5)
                if (progressCounter.element < 95) {
                    activity.mViewModel.progress.set(progressCounter.element)
                }

            }, VirusFilter.stringNoOpCallback)
        } else {
            activity.onBackPressed()

        }
    }
}
