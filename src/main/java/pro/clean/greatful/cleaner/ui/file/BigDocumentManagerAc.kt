/*
 * Runs the large-file screen. onReady starts the on-screen progress through g_2.g and at once asks
 * BigDocumentViewModel to scan for files of the chosen type that pass the size and time filters.
 * Results and delete outcomes return through scanDoneEvent and deleteDoneEvent, handled by
 * DocumentListCallback with codes 0 and 1. The filter fields are public vars, read only when
 * scanFiles is called.
 */
package pro.clean.greatful.cleaner.ui.file

import adunit.AdUnit
import scene.AdScene
import androidx.lifecycle.Observer
import firebase.ActionLambda
import app.binding2.BigFileFragmentBinding
import com.bumptech.glide.g_2
import core.AppGlobals
import core.ServiceLocator
import app.dialog.ChoiceDialog
import app.dialog.FileDetailsDialog
import kotlin.jvm.internal.Ref
import app.file.ui.BigDocumentPresenter
import app.file.ui.BigDocumentSpinnerListener
import app.file.ui.DocumentListCallback
import app.file.ui.ClickListeners
import app.file.ui.NoopCallbacks
import app.file.ui.ProgressCounter
import query.FileType
import pro.clean.greatful.cleaner.BR
import pro.clean.greatful.cleaner.R
import pro.clean.greatful.cleaner.base.BaseBindAdActivity
import pro.clean.greatful.cleaner.ui.adapter.BigFileAdapter
class BigDocumentManagerAc : BaseBindAdActivity<BigDocumentViewModel, BigFileFragmentBinding>() {

    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes. This is passed to scanFiles as minSize.
     */
    var minFileSize = 10 * 1024 * 1024L  // 默认最小10MB
    /**
     * Selects the FileType in onReady: 0 is ALL through 7 is OTHER, and any value outside 0..7
     * also maps to OTHER.
     */
    var fileTypeIndex = 0
    /**
     * How far back, in seconds, the scan looks. It starts as the time since the epoch (all files);
     * the time spinner sets it.
     */
    var startTimeSeconds = System.currentTimeMillis() / 1000
    val bigFileAdapter = BigFileAdapter()
    var choiceDialog: ChoiceDialog? = null
    override fun functionType() = AdScene.LARGE_FILE
    override fun interstitialAdUnit() = AdUnit.AD_UNIT_INT_LARGE_FILE_CLEAN
    override fun getLayoutId(): Int = R.layout.activity_big_document

    override fun initParams() {}
    var loadingDialog2: FileDetailsDialog? = null
    override fun initView() {
        mViewModel.scanDoneEvent.observeEvent(this, Observer(DocumentListCallback(this, 0)))

        mViewModel.deleteDoneEvent.observeEvent(this, Observer(DocumentListCallback(this, 1)))

        mViewModel
    }

    public override fun onReady() {
        blockBack = true
        isBackEnable = true
        recordFunctionUse("large_file")

        mViewModel.sortTypeState.set(R.mipmap.large_file_scan_icon)

        mDatabind.searchBar.run {
            mViewModel.startShakeAnimation(searchImg)
        }
        val progress = Ref.IntRef()
        g_2.g(this,
            100L, 50,
            NoopCallbacks.scopeHandler, ActionLambda(this, 4),
            ProgressCounter(progress, this), NoopCallbacks.stringHandler)

        // Fails fast when no media repository is available
        AppGlobals.getQueryHelper(this)!!

        // The filters are read once, when this call is made, so changing them afterwards has no
        // effect until scanFiles runs again.
        mViewModel.scanFiles(
            this, when (fileTypeIndex) {
                0 -> FileType.ALL
                1 -> FileType.APK
                2 -> FileType.AUDIO
                3 -> FileType.IMG
                4 -> FileType.VIDEO
                5 -> FileType.WORD
                6 -> FileType.ZIP
                7 -> FileType.OTHER
                else -> FileType.OTHER
            },minFileSize, startTimeSeconds
        )

        bigFileAdapter.setOnItemChildClickListener(ClickListeners(this, 0))

    }


    /**
     * Same order as CleanAc: loadAd, then the completion native unit, then the binding variables.
     * BR.spinnerListener is bound only on this screen.
     */
    override fun onBindingReady() {

        loadAd()

        ServiceLocator.getNativeAdManager().loadNative(this, AdUnit.AD_UNIT_NATIVE_CLEAN_COMPLETE)
        setBindingVariable(BR.clickProxy, BigDocumentPresenter(this))
        setBindingVariable(BR.adapter, bigFileAdapter)
        setBindingVariable(BR.spinnerListener, BigDocumentSpinnerListener(this))

    }
}
