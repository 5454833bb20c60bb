package pro.clean.greatful.cleaner.ui.virus

import adunit.AdUnit
import scene.AdScene
import core.ServiceLocator
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContracts
import app.file.ui.ClickListeners
import com.bumptech.glide.e
import com.bumptech.glide.g_2
import com.lorlebex.sdk.cloudscan.CloudScanClient
import com.lorlebex.sdk.data.Region
import app.binding2.VirusBinding
import kotlinx.coroutines.Job
import pro.clean.greatful.cleaner.BR
import pro.clean.greatful.cleaner.R
import pro.clean.greatful.cleaner.base.BaseBindAdActivity
import pro.clean.greatful.cleaner.data.bean.virus.VirusInfo
import pro.clean.greatful.cleaner.ui.adapter.virus.VirusAdapter
import virus.scan.VirusCloudScanListener
import virus.scan.VirusScanActionListener

/**
 * Virus scan screen. It runs a cloud scan and shows the found files and apps in one list, each
 * group wrapped in a header row and a footer row.
 */
class KillVirusAc : BaseBindAdActivity<VirusModel, VirusBinding>() {
    val adapter = VirusAdapter()
    val appInfos = ArrayList<VirusInfo>()
    val fileInfos = ArrayList<VirusInfo>()
    /**
     * This is the flat list given to the adapter. Each non-empty group adds a header (dataType 1),
     * then its items, then a footer (dataType 2), with files before apps.
     */
    val resultItems = ArrayList<VirusInfo>()

    // Scan state
    var scanCount = 0
    var scanJob: Job? = null
    var isScanDone = false
    var isScanFailed = false
    var isRescanTimeUp = false
    private var cloudScanClient: CloudScanClient? = null


    companion object {
        fun populateResults(activity: KillVirusAc) {
            // The bar is set to 100 and the job from the timed run is cancelled, so no later
            // update from that job can change the finished screen. Back works again.
            activity.mViewModel.progress.set(100)
            activity.scanJob?.cancel()
            activity.blockBack = false

            val files = activity.fileInfos
            val apps = activity.appInfos
            // results is rebuilt from the found files and apps on each call, so a later call
            // (the timed run, a rescan, a removal) shows what is left without doubling rows.
            val results = activity.resultItems
            results.clear()

            if (files.isNotEmpty()) {
                results.add(
                    VirusInfo(
                        typeStr = activity.getString(R.string._file_txt), dataType = 1
                    )
                )
                results.addAll(files)
                results.add(VirusInfo(dataType = 2))
            }
            if (apps.isNotEmpty()) {
                results.add(
                    VirusInfo(
                        typeStr = activity.getString(R.string._app_txt), isApp = true, dataType = 1
                    )
                )
                results.addAll(apps)
                results.add(VirusInfo(isApp = true, dataType = 2))
            }

            activity.mViewModel.isError.set(false)
            // The adapter shares the list, so the removals later change both. An empty list
            // leaves the rows hidden: isEmpty below becomes true.
            activity.adapter.setNewInstance(results)
            activity.adapter.notifyDataSetChanged()

            activity.mViewModel.isEmpty.set(results.size == 0)

        }


        /**
         * This runs when both lists are still empty after the timed run. Progress is set to 100
         * and isEmpty follows resultItems, which holds no rows unless populateResults has already
         * run. Back works again.
         */
        fun finishScan(activity: KillVirusAc) {
            activity.mViewModel.progress.set(100)
            activity.mViewModel.isError.set(true)
            activity.mViewModel.isEmpty.set(activity.resultItems.size == 0)
            activity.blockBack = false
        }

    }

    override fun functionType(): AdScene {
        return AdScene.ANTI_VIRUS
    }

    override fun interstitialAdUnit(): AdUnit {
        return AdUnit.AD_UNIT_INT_KILL_VIRUS
    }

    override fun initView() {

        // Only ScanProgress, NoThreat and ThreatFound change the screen. Both outcomes rebuild the
        // list the same way, and the other states are ignored.
        mViewModel.scanState.observeEvent(this) { state ->
            when (state) {
                is VirusState.ScanStarted -> {}

                is VirusState.ScanProgress -> {
                    mViewModel.progress.set(state.percent)
                }

                is VirusState.ScanFinished -> {}

                is VirusState.ScanError -> {}


                is VirusState.NoThreat -> {

                    // Populate results (same in both cases)
                    populateResults(this)
                }


                is VirusState.ThreatFound -> {
                    // Populate results (same in both cases)
                    populateResults(this)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The client is built with a listener that holds this activity, so the scan is cancelled
        // here and the destroyed screen gets no more callbacks.
        cloudScanClient?.cancelScan()

    }

    override fun onReady() {
        recordFunctionUse("anti_virus")

        blockBack = true
        mViewModel.startShakeAnimation(mDatabind.listBinding.searchImg)

        isBackEnable = true

        // The uninstall prompt's result goes to ClickListeners, which removes the tapped row
        // once its app is gone.
        val launcher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result -> ClickListeners(this, 2).onActivityResult(result) }

        mViewModel.iconRes.set(R.drawable.virus_dynamic)

        adapter.setOnItemChildClickListener { _, _, position ->
            val item = adapter.getItem(position)
            // Only app rows respond to taps. File, header and footer rows do nothing. The URI
            // takes the form "package:com.example.app".
            if (item.isApp) {
                scanCount = position
                launcher.launch(Intent(Intent.ACTION_DELETE, Uri.parse("package:" + item.appInfo?.packageName)))
            }
        }

        // Start the cloud scan
        cloudScanClient =
            CloudScanClient.Builder(this).setRegion(Region.INTL).setConnectionTimeout(30000)
                .setSocketTimeout(30000).build()
        // Both the connection and socket timeouts are 30000 ms (30 s).
        cloudScanClient?.startComprehensiveScan(100, VirusCloudScanListener(this))


        // The second block resets the scan flags, then shows either the empty state or the grouped
        // results. The third block keeps the latest count and job.
        scanJob = g_2.g(this, 100L, 50, {}, {
            scanJob?.cancel()
            scanJob = null
            isScanDone = true
            isScanFailed = false
            isRescanTimeUp = false
            if (fileInfos.size == 0 && appInfos.size == 0) {
                finishScan(this)

            } else {
                populateResults(this)
            }


        }, { total: Int, job: Job? ->
            // The job is stored so populateResults and the reset above can cancel it.
            scanJob = job
            scanCount = total
        }, {})

    }

    override fun getLayoutId(): Int {
        e.l(this, getColor(R.color.theme_bg))
        return R.layout.activity_virus
    }

    override fun initParams() {
    }

    override fun onBindingReady() {
        loadAd()
        ServiceLocator.getNativeAdManager().loadNative(this, AdUnit.AD_UNIT_NATIVE_VIRUS_COMPLETE)
        ServiceLocator.getBannerAdManager().preloadBanner(this, AdScene.ANTI_VIRUS_COMPLETE, AdUnit.AD_UNIT_BANNER_VIRUS_COMPLETE)

        setBindingVariable(BR.clickProxy, VirusScanActionListener(this))
        setBindingVariable(BR.adapter, adapter)

    }
}
