package pro.clean.greatful.cleaner.ui.file

import adunit.AdUnit
import scene.AdScene
import androidx.lifecycle.Observer
import firebase.ActionLambda
import app.binding2.BigFileFragmentBinding
import com.bumptech.glide.g_2
import common.AdManager
import app.dialog.ChoiceDialog
import app.dialog.FileDetailsDialog
import kotlin.jvm.internal.Ref
import largefile.BigDocumentPresenter
import largefile.BigDocumentSpinnerListener
import largefile.BigDocumentUpdateLambda
import largefile.BigFileItemClickListener
import largefile.BigFileNoOpLambda
import largefile.BigFileProgressLambda
import media.FileType
import pro.clean.greatful.cleaner.R
import pro.clean.greatful.cleaner.base.BaseBindAdActivity
import pro.clean.greatful.cleaner.ui.adapter.BigFileAdapter
class BigDocumentManagerAc : BaseBindAdActivity<BigDocumentViewModel, BigFileFragmentBinding>() {

    /**
     * 10 × 1024 × 1024 = 10,485,760 bytes; smaller files are passed to the scan as below the
     * limit.
     */
    var minFileSize = 10 * 1024 * 1024L  // 默认最小10MB
    var fileTypeIndex = 0
    /**
     * Taken once when the activity is created, in epoch seconds (milliseconds / 1000). Every scan
     * started by this instance sends the same value.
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
        vm().scanDoneEvent.observeEvent(this, Observer(BigDocumentUpdateLambda(this, 0)))

        vm().deleteDoneEvent.observeEvent(this, Observer(BigDocumentUpdateLambda(this, 1)))

        vm()
    }

    override fun onReady() {
        blockBack = true
        isBackEnable = true
        reportFunction("large_file")

        vm().sortTypeState.set(R.mipmap.large_file_scan_icon)

        binding.includedLayout.run {
            vm().startShakeAnimation(searchImg)
        }
        val progress = Ref.IntRef()
        g_2.g(this,
            100L, 50,
            BigFileNoOpLambda.ON_START, ActionLambda(this, 4),
            BigFileProgressLambda(progress, this), BigFileNoOpLambda.ON_END)

        // Fails fast when no media repository is available
        AdManager.getMediaRepository(this)!!

        // Indexes 0 to 7 map to fixed types. Any other value, including a negative one, also falls
        // back to OTHER, the same as 7.
        vm().scanFiles(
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

        bigFileAdapter.setOnItemChildClickListener(BigFileItemClickListener(this, 0))

    }


    override fun onBindingReady() {

        initRelated()

        AdManager.getInstance().loadNativeAd(this, AdUnit.AD_UNIT_NATIVE_CLEAN_COMPLETE)
        setBindingVariable(8, BigDocumentPresenter(this))
        setBindingVariable(1, bigFileAdapter)
        setBindingVariable(36, BigDocumentSpinnerListener(this))

    }
}
