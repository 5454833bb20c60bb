/*
 * Runs the junk-clean screen. onReady registers the result launcher, then either starts a scan at
 * once (when g_2.s returns true) or shows a prompt whose callback runs onPermissionDenied.
 * startScan drives two things side by side: the on-screen progress through g_2.g, and the real
 * scan, a JunkScanCoroutine on the view model's IO scope that fills a shared file list and size.
 * Outcomes return through scanDoneEvent and cleanDoneEvent, which initView observes.
 */
package pro.clean.greatful.cleaner.ui.clean

import adunit.AdUnit
import scene.AdScene
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import ads.manager.Logger2
import app.binding2.ToolbarContentBinding
import app.clean.callbacks.CleanAcListener
import app.clean.callbacks.CleanAcUpdateLambda
import app.clean.callbacks.CleanPresenter
import app.clean.callbacks.JunkScanCoroutine
import app.clean.callbacks.NoOpLambda
import app.clean.callbacks.ProgressIncrementLambda
import com.bumptech.glide.g_2
import core.ServiceLocator
import app.dialog.PromptDialog
import ads.interstitial.InterstitialManager
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pro.clean.greatful.cleaner.BR
import pro.clean.greatful.cleaner.R
import pro.clean.greatful.cleaner.app.MyApp
import pro.clean.greatful.cleaner.base.BaseBindAdActivity
import pro.clean.greatful.cleaner.data.bean.CleanFileTrashInfo
import pro.clean.greatful.cleaner.ui.adapter.CleanFileAdapter
class CleanAc : BaseBindAdActivity<CleanViewModel, ToolbarContentBinding>() {

    val cleanFileAdapter = CleanFileAdapter()

    override fun functionType() = AdScene.JUNK_CLEAN
    override fun interstitialAdUnit() = AdUnit.AD_UNIT_INT_JUNK_CLEAN
    override fun getLayoutId(): Int = R.layout.activity_clean

    /**
     * Later scans pass includeAppCache = false. Only the first scan in onReady passes true.
     */
    override fun onPermissionGranted() = startScan(includeAppCache = false)

    /**
     * onPermissionDenied reads this, so calling it before onReady assigns the launcher throws
     * UninitializedPropertyAccessException.
     */
    lateinit var requestPermissionLauncher: ActivityResultLauncher<Intent>

    override fun onPermissionDenied() {
        MyApp.initialized2 = true
        InterstitialManager.openUsageAccessSettings(this, requestPermissionLauncher)
    }

    override fun initParams() {}

    override fun initView() {

        // One lambda class serves both events: code 0 handles scan results and code 1 handles the
        // clean result.
        mViewModel.scanDoneEvent.observeEvent(this, Observer(CleanAcUpdateLambda(this, 0)))

        mViewModel.cleanDoneEvent.observeEvent(this, Observer(CleanAcUpdateLambda(this, 1)))

        mViewModel
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onReady() {
        isBackEnable = true
        recordFunctionUse("junk_clean")

        blockBack = true
        requestPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            CleanAcListener(this)
        )

        Logger2.log(this, "requestPermissionLauncher----- ss   ${g_2.s(applicationContext)} ")

        // On the false branch the dialog is built only once and then reused, so entering onReady
        // again shows the same PromptDialog.
        if (g_2.s(applicationContext)) {
            startScan(includeAppCache = true)
        } else {
            // Ask the user to grant the permission needed for scanning
            if (loadingDialog == null) loadingDialog = PromptDialog(1, this) { onPermissionDenied() }
            loadingDialog?.show()
        }

        cleanFileAdapter.setOnItemChildClickListener(CleanAcListener(this))

    }


    override fun onBindingReady() {

        loadAd()

        ServiceLocator.getNativeAdManager().loadNative(this, AdUnit.AD_UNIT_NATIVE_CLEAN_COMPLETE)
        setBindingVariable(BR.clickProxy, CleanPresenter(this))
        setBindingVariable(BR.adapter, cleanFileAdapter)
    }

    fun startScan(includeAppCache: Boolean) {

        mViewModel.bannerAdUnit.set(AdUnit.AD_UNIT_BANNER_JUNK_CLEAN_SCANN)
        mViewModel.nativeAdUnit.set(AdUnit.AD_UNIT_NATIVE_JUNK_CLEAN_SCANN)

        // The mutable box lets the progress lambda keep one counter that changes from call to
        // call. At the end back is let through again and the scanner shows 100.
        val progress = Ref.IntRef()
        // The second callback clears blockBack and sets progress to 100. ProgressIncrementLambda
        // shares the progress box with this activity.
        g_2.g(this,
            100L, 50,
            NoOpLambda.scopeInstance, {
                blockBack = false
                mViewModel.progress.set(100)
            },
            ProgressIncrementLambda(progress, this), NoOpLambda.stringInstance
        )

        // Scans for junk on the IO dispatcher, collecting the found files and their total size
        val model = mViewModel
        // A new empty list and a zeroed LongRef are made on every call, so each scan starts from
        // no files and a size of 0. The boxes let JunkScanCoroutine write to them from the IO
        // thread.
        val files = Ref.ObjectRef<MutableList<CleanFileTrashInfo>>()
        files.element = ArrayList()
        val totalSize = Ref.LongRef()
        // The scan is tied to viewModelScope, so it survives activity recreation and stops only
        // when the view model is cleared.
        model.viewModelScope.launch(Dispatchers.IO) {
            JunkScanCoroutine(totalSize, files, model, this@CleanAc, includeAppCache).run()
        }
    }


}
