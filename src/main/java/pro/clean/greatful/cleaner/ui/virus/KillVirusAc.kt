package pro.clean.greatful.cleaner.ui.virus

import adunit.AdUnit
import scene.AdScene
import admanager.AdManager
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContracts
import com.bumptech.glide.e
import com.bumptech.glide.g_2
import com.lorlebex.sdk.cloudscan.CloudScanClient
import com.lorlebex.sdk.data.Region
import app.binding2.VirusBinding
import kotlinx.coroutines.Job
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
    private val adapter = VirusAdapter()
    private val appInfos = ArrayList<VirusInfo>()
    private val fileInfos = ArrayList<VirusInfo>()
    /**
     * This is the flat list given to the adapter. Each non-empty group adds a header (dataType 1),
     * then its items, then a footer (dataType 2), with files before apps.
     */
    private val resultItems = ArrayList<VirusInfo>()

    // Scan state
    var scanCount = 0
    private var scanJob: Job? = null
    private var isScanning = false
    private var isPaused = false
    private var isCancelled = false
    private var cloudScanClient: CloudScanClient? = null


    companion object {
        @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
        private fun populateResults(activity: KillVirusAc) {
            // The bar is set to 100 and the job from the timed run is cancelled, so no later
            // update from that job can change the finished screen.
            activity.viewModel.progress.set(100)
            activity.scanJob?.cancel()

            val files = activity.fileInfos
            val apps = activity.appInfos
            // results is only appended to and never cleared here, so each call adds rows after
            // whatever is already in the list.
            val results = activity.resultItems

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

            activity.viewModel.isLoading.set(false)
            // The adapter only receives the list when it has rows. An empty list leaves the
            // adapter as it was, and isEmpty below becomes true.
            if (results.isNotEmpty()) {
                activity.adapter.data = results
                activity.adapter.notifyDataSetChanged()
            }

            activity.viewModel.isEmpty.set(results.size == 0)

        }


        /**
         * This runs when both lists are still empty after the timed run. Progress is set to 100
         * and isEmpty follows resultItems, which holds no rows unless populateResults has already
         * run.
         */
        private fun finishScan(activity: KillVirusAc) {
            activity.viewModel.progress.set(100)
            activity.viewModel.isLoading.set(true)
            activity.viewModel.isEmpty.set(activity.resultItems.size == 0)
        }

    }

    override fun getScanType(): AdScene {
        return AdScene.ANTI_VIRUS
    }

    override fun getInterstitialAdUnit(): AdUnit {
        return AdUnit.AD_UNIT_INT_KILL_VIRUS
    }

    override fun initView() {

        // Only ScanProgress, NoThreat and ThreatFound change the screen. Both outcomes rebuild the
        // list the same way, and the other states are ignored.
        viewModel.scanState.observeEvent(this) { state ->
            when (state) {
                is VirusState.ScanStarted -> {}

                is VirusState.ScanProgress -> {
                    viewModel.progress.set(state.percent)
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
        viewModel.startShakeAnimation(binding.includedLayout.searchImg)

        adReady = true

        // The result is ignored. The launcher only exists to open the uninstall prompt.
        val launcher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { }

        viewModel.iconRes.set(R.drawable.virus_dynamic)

        adapter.setOnItemChildClickListener { _, _, position ->
            val item = adapter.getItem(position)
            // Only app rows respond to taps. File, header and footer rows do nothing. The URI
            // takes the form "package:com.example.app".
            if (item.isApp) {
                launcher.launch(Intent(Intent.ACTION_DELETE, Uri.parse("package:" + item.pkgName)))
            }
        }

        // Start the cloud scan
        cloudScanClient =
            CloudScanClient.Builder(this).setRegion(Region.INTL).setConnectionTimeout(30000)
                .setSocketTimeout(30000).build()
        // Both the connection and socket timeouts are 30000 ms (30 s).
        cloudScanClient?.startComprehensiveScan(100, VirusCloudScanListener(this))


        var current = 0

        // The second block resets the scan flags, then shows either the empty state or the grouped
        // results. The third block keeps the latest count and job.
        g_2.g(this, 100L, 50, {}, {
            scanJob?.cancel()
            scanJob = null
            isScanning = true
            isPaused = false
            isCancelled = false
            if (fileInfos.size == 0 && appInfos.size == 0) {
                finishScan(this)

            } else {
                populateResults(this)
            }


        }, { total: Int, job: Job? ->
            current = total
            // The job is stored so populateResults and the reset above can cancel it.
            scanJob = job
            scanCount = current
        }, {})

    }

    override fun getLayoutId(): Int {
        e.l(this, getColor(R.color.theme_bg))
        return R.layout.activity_virus
    }

    override fun initParams() {
    }

    override fun onBindingReady() {
        initAd()
        AdManager.nativeAdLoader().loadAd(this, AdUnit.AD_UNIT_NATIVE_VIRUS_COMPLETE)
        AdManager.bannerAdLoader().loadBanner(this, AdScene.ANTI_VIRUS_COMPLETE, AdUnit.AD_UNIT_BANNER_VIRUS_COMPLETE)

        // 8 and 1 are generated data-binding ids. They must match the variables declared in
        // activity_virus.
        setBindingVariable(8, VirusScanActionListener(this))
        setBindingVariable(1, adapter)

    }
}
