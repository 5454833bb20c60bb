/*
 * Shows one image passed in the intent and works out how much space an action on it would free.
 * onBindingReady reads the DocumentInfo from the extras, binds it, and sets the model's totalSize
 * to its size and savedSize to half of it. onReady then recomputes savedSize from the model's
 * compressRatio. showConfirmDialog builds one ChoiceDialog per activity, keeps it, and fills it
 * with compress or delete texts depending on compressMode. Going back always returns RESULT_OK
 * with isRewardShow false.
 */
package pro.clean.greatful.cleaner.ui.img

import adunit.AdUnit
import scene.AdScene
import android.content.Intent
import android.util.Log
import app.binding2.CommonHintBinding
import app.binding2.ToolbarContentBinding
import app.dialog.ChoiceDialog
import app.image.ImageTaskHandler
import app.photo.PhotoRewardCallback
import app.prefs.SpUtilsProvider
import app.service.DefaultService
import app.service.ServiceHolder
import pro.clean.greatful.cleaner.BR
import pro.clean.greatful.cleaner.R
import pro.clean.greatful.cleaner.base.BaseBindAdActivity
import pro.clean.greatful.cleaner.data.bean.DocumentInfo

class ImageAc : BaseBindAdActivity<ImageModel, ToolbarContentBinding>() {
    var imageInfo: DocumentInfo? = null
    var dataFrom: String? = null
    var confirmDialog: ChoiceDialog? = null

    init {
        // Lazily creates the shared service instance.
        synchronized(ServiceHolder::class.java) {
            // The check runs inside the lock, so constructors on different threads create one
            // DefaultService at most.
            if (ServiceHolder.instance == null) {
                ServiceHolder.instance = DefaultService()
            }
            ServiceHolder.instance!!
        }
    }


    companion object {
        const val defaultMode = 0


        /**
         * The dialog is created on the first call and kept in confirmDialog, so later calls only
         * refresh its texts. If compressMode is true, the compress texts are used; if it is false
         * or null, the delete texts are used.
         */
        @JvmStatic
        fun showConfirmDialog(ac: ImageAc) {
            if (ac.confirmDialog == null) {
                ac.confirmDialog = ChoiceDialog(ac, ImageTaskHandler(ac, 0))
            }

            val deleteHintTxt = ac.getString(
                when (ac.mViewModel.compressMode.get()) {
                    true -> R.string.compress_hint_txt
                    else -> R.string.delete_hint_txt
                }
            )


            val opType = ac.getString(
                when (ac.mViewModel.compressMode.get()) {
                    true -> R.string.compression_txt
                    else -> R.string.delete_txt
                }
            )

            // Each text is stored on the dialog and also pushed into its binding, so an already
            // built view shows the new text. A null binding is skipped by the safe call.
            ac.confirmDialog?.apply {
                todayText = deleteHintTxt
                (binding as CommonHintBinding?)?.setSecondText(deleteHintTxt)
                yesterdayText = opType
                (binding as CommonHintBinding?)?.setFirstText(opType)
            }

            ac.confirmDialog?.show()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_img
    }

    override fun initParams() {

    }

    override fun functionType(): AdScene {
        return AdScene.IMG
    }

    override fun interstitialAdUnit(): AdUnit {
        // Throws if the "mob_type" extra is missing or does not name an AdUnit constant.
        val extra = intent.getStringExtra("mob_type")
        return AdUnit.valueOf(extra!!)
    }

    override fun onBindingReady() {
        setBindingVariable(BR.clickProxy, PhotoRewardCallback(this))
        // Without image_info no size is set, and the model keeps its defaults of 0.
        imageInfo = intent.extras?.getParcelable<DocumentInfo>("image_info")
        dataFrom = intent?.extras?.getString("data_from")
        imageInfo?.let { imgInfo ->
            setBindingVariable(BR.info, imgInfo)
            mViewModel.totalSize.set(imgInfo.size)
            // For example, a 4,000,000-byte image gives savedSize 2,000,000 until onReady applies
            // the model's ratio.
            mViewModel.savedSize.set((imgInfo.size * 0.5).toLong())
        }
    }

    override fun onReady() {
        val l = SpUtilsProvider.getSpUtils().getLong("pic_rewarded_time", 0L)
        Log.i("", "timestamp----$l ----:${System.currentTimeMillis() - l}")
        val cd = System.currentTimeMillis() < l
        imageInfo?.let { imgInfo ->
            val ratio = (mViewModel.compressRatio.get() ?: 0.5)
            mViewModel.savedSize.set((imgInfo.size * ratio).toLong())
        }
    }

    override fun onBackPressed() {
        // A caller that reads isRewardShow, as PhotoDetailsAc's onActivityResult does, sees false
        // for a plain back.
        val intent = Intent().apply {
            putExtra("isRewardShow", false)
        }
        setResult(RESULT_OK, intent)
        super.onBackPressed()
    }
}
