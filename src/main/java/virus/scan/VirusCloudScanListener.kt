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
import pro.clean.greatful.cleaner.ui.virus.VirusState

class VirusCloudScanListener(val activity: KillVirusAc) : CloudScanListener() {

    public override fun onScanStarted() {
        Logger2.log(activity, "onScanProgress -- onScanStarted ")

    }

    /**
     * Called per scanned item. It moves the progress, updates the displayed path and records any
     * item scoring 5 or more.
     */
    override fun onScanProgress(curr: Int, total: Int, appInfo: AppInfo?) {
        Logger2.log(activity, "onScanProgress -- curr  $curr  $total")
        activity.mViewModel.scanState.postValue(VirusState.ScanProgress(curr * 100 / total))
        if (appInfo != null && appInfo.apkPath != null) {
            // The path text is set on Main after 300 ms. scanJob keeps the timed run, which
            // populateResults cancels.
            activity.lifecycleScope.launch(Dispatchers.Main) {
                delay(300)
                activity.mViewModel.searchText.set(appInfo.apkPath)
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
        activity.isScanDone = true
        // The screen shows the results, or that the phone is safe, through scanState.
        val found = activity.appInfos.isNotEmpty() || activity.fileInfos.isNotEmpty()
        activity.mViewModel.scanState.postValue(if (found) VirusState.ThreatFound else VirusState.NoThreat)
    }

    override fun onScanInterrupt() {
    }

    override fun onScanCanceled() {
        activity.mViewModel.progress.set(100)
        Logger2.log(activity, "onScanProgress -- onScanCanceled  ")
    }

    override fun onScanError(ev: Int, message: String?) {
        activity.isScanFailed = true
        // finishScan runs only when isRescanTimeUp is true. The error is logged in every case.
        if (activity.isRescanTimeUp) {
            KillVirusAc.finishScan(activity)
        }
        Logger2.log(activity, "onScanProgress -- error  :" + ev + " ---" + message)
    }

}
