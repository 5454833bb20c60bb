package virus.scan

import ads.manager.Logger2
import androidx.lifecycle.lifecycleScope
import com.lorlebex.sdk.cloudscan.CloudScanListener
import com.lorlebex.sdk.data.AppInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pro.clean.greatful.cleaner.data.bean.virus.VirusInfo
import pro.clean.greatful.cleaner.ui.virus.KillVirusAc
import pro.clean.greatful.cleaner.ui.virus.VirusModel

class VirusCloudScanListener(val activity: KillVirusAc) : CloudScanListener() {

    public override fun onScanStarted() {
        Logger2.log(activity, "onScanProgress -- onScanStarted ")

    }

    /**
     * Called per scanned item. It updates the displayed path and records any item scoring 5 or
     * more.
     */
    override fun onScanProgress(curr: Int, total: Int, appInfo: AppInfo?) {
        Logger2.log(activity, "onScanProgress -- curr  $curr  $total")
        if (appInfo != null && appInfo.apkPath != null) {
            // scanJob is replaced by a new coroutine on every progress call. The path text is set
            // on Main after 300 ms.
            activity.scanJob = activity.lifecycleScope.launch(Dispatchers.Main) {
                delay(300)
                (activity.viewModel as VirusModel).searchText.set(appInfo.apkPath)
            }

        }
        // Items scoring below 5 are not recorded. Items with an app name become apps, and the rest
        // go to fileInfos.
        if (appInfo != null && appInfo.score >= 5) {
            val app = VirusInfo(appInfo = appInfo)
            if (appInfo.appName != null) {
                app.isApp = true
                activity.appInfos.add(app)
            } else {
                activity.fileInfos.add(app)
            }
        }
    }

    override fun onScanFinished(appInfos: MutableList<AppInfo>?) {
        activity.isScanning = true
        // Results are populated here only when isCancelled is already true.
        if (activity.isCancelled) {
            KillVirusAc.populateResults(activity)
        }
    }

    override fun onScanInterrupt() {
    }

    override fun onScanCanceled() {
        (activity.viewModel as VirusModel).progress.set(100)
        Logger2.log(activity, "onScanProgress -- onScanCanceled  ")
    }

    override fun onScanError(ev: Int, message: String?) {
        activity.isPaused = true
        // finishScan runs only when isCancelled is true. The error is logged in every case.
        if (activity.isCancelled) {
            KillVirusAc.finishScan(activity)
        }
        Logger2.log(activity, "onScanProgress -- error  :" + ev + " ---" + message)
    }

}
