/*
 * Shows a grid of photos passed in the intent and lets the user check photos, see the total and
 * estimated freed size, and confirm a delete or compress. onBindingReady binds a four-span grid,
 * the adapter and a click listener. onReady loads data_list into picturesAdapter, stores data_type
 * and data_from, and reads the reward timestamp. toggleSelection keeps the model's totalSize,
 * savedSize and selectedCount in step with each item's isCheck. Results for request 101 remove the
 * item at deletePosition and can turn isBackEnable off. Back is ignored while the model is
 * processing.
 */
package pro.clean.greatful.cleaner.ui.img

import adunit.AdUnit
import scene.AdScene
import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.binding2.CommonHintBinding
import app.binding2.PhotoDetailsBinding
import app.cache.CallbackLambda
import app.clean.helpers.CancelListener
import app.clean.helpers.DialogKeyListener
import app.dialog.ChoiceDialog
import app.dialog.CompressDialog
import app.file.ui.ClickListeners
import app.photo.PhotoDetailsClickListener
import app.photo.PhotoDetailsListener
import app.photo.PhotoSpanSizeLookup
import app.stream.AdRevenueCallback
import app.prefs.SpUtilsProvider
import app.usage.ObserverWrapper
import com.bumptech.glide.e
import pro.clean.greatful.cleaner.BR
import pro.clean.greatful.cleaner.R
import pro.clean.greatful.cleaner.base.BaseBindAdActivity
import pro.clean.greatful.cleaner.data.bean.DocumentInfo
import pro.clean.greatful.cleaner.ui.adapter.img.PicturesDetailsAdapter

class PhotoDetailsAc : BaseBindAdActivity<PhotoAcViewModel, PhotoDetailsBinding>() {

    @JvmField
    val picturesAdapter = PicturesDetailsAdapter()
    /**
     * Index of the item that a request-101 result with isDelete removes; an index outside the list
     * is ignored.
     */
    var deletePosition: Int = 0
    @JvmField
    var selectedCount = 0
    /**
     * 1 while the stored pic_rewarded_time is still in the future, else 0; only updateRewardState
     * sets it.
     */
    var rewardFlag = 0
    // True while the list is in select mode: taps check photos instead of opening them.
    @JvmField
    var rewardPending: Boolean = false
    var confirmDialog: ChoiceDialog? = null
    var loadingDialog3: CompressDialog? = null
    var currentIndex: Int = -1
    var dataType: String? = null
    @JvmField
    var dataFrom: String = ""
    var deleteType: String? = null
    // Whether a rewarded ad has been asked for; nothing loads one, so the reward flow only shows
    // its progress dialog.
    var adLoaded = false


    companion object {
        @JvmStatic
        fun showConfirmDialog(ac: PhotoDetailsAc) {
            if (ac.confirmDialog == null) {
                ac.confirmDialog = ChoiceDialog(
                    ac, PhotoDetailsClickListener(ac, 1)
                )
            }

            val prepareStr = ac.getString(
                when (ac.mViewModel.compressEnabled.get()) {
                    true -> R.string.compress_hint_txt
                    else -> R.string.delete_hint_txt
                }
            )

            val applyStr = ac.getString(
                when (ac.mViewModel.compressEnabled.get()) {
                    true -> R.string.compression_txt
                    else -> R.string.delete_txt
                }
            )

            ac.confirmDialog?.apply {
                todayText = prepareStr
                (binding as CommonHintBinding?)?.setSecondText(prepareStr)
                yesterdayText = applyStr
                (binding as CommonHintBinding?)?.setFirstText(applyStr)
            }

            ac.confirmDialog?.show()
        }
    }


    override fun initParams() {
        e.l(this, Color.parseColor("#00000000"))
    }

    override fun getLayoutId(): Int {
        // Starts the ad load as a side effect whenever the base class asks for the layout id.
        loadAd()
        return R.layout.activity_photo_details
    }

    override fun functionType(): AdScene {
        return AdScene.PICTURES
    }

    override fun interstitialAdUnit(): AdUnit {
        return AdUnit.AD_UNIT_INT_INT_PICTURES
    }

    override fun onBindingReady() {
        // Four spans per row; PhotoSpanSizeLookup decides how many spans each item takes.
        val gridLayoutManager = GridLayoutManager(this, 4)
        gridLayoutManager.spanSizeLookup = PhotoSpanSizeLookup(this)
        setBindingVariable(BR.adapter, picturesAdapter)
        setBindingVariable(BR.clickProxy, PhotoDetailsListener(this))
        setBindingVariable(26, gridLayoutManager)
    }

    override fun initView() {
        mViewModel.rewardEvent.observe(
            this@PhotoDetailsAc, ObserverWrapper(3, CallbackLambda(this@PhotoDetailsAc, 4))
        )
    }

    override fun onReady() {

        // data_list, data_type and data_from are all required. If one is missing, its !! throws a
        // NullPointerException and onReady stops there.
        intent.getParcelableArrayListExtra<DocumentInfo>("data_list")!!
            .let { list ->
                list.forEach {
                    Log.i("", "listValue-----${it.dataType}")
                }

                mViewModel.dataType.set(intent.getStringExtra("data_type")!!)

                dataFrom = intent.getStringExtra("data_from")!!

                // Replaces the adapter's whole list; setList redraws it all rather than item by
                // item.
                picturesAdapter.setList(list)

                updateRewardState()

                // The leaving interstitial is allowed once the list is shown. Later results for
                // request 101 can turn it off again.
                isBackEnable = true
                (mDatabind as PhotoDetailsBinding).recyclerView.addOnAttachStateChangeListener(
                    object : View.OnAttachStateChangeListener {
                        override fun onViewAttachedToWindow(v: View) {}

                        override fun onViewDetachedFromWindow(v: View) {}
                    }
                )
                picturesAdapter.setOnItemChildClickListener(
                    ClickListeners(this, 2)
                )
            }
    }

    fun updateRewardState() {
        // A missing key reads as 0, which gives rewardFlag 0. A stored time 60,000 ms after now
        // gives 1 until that minute has passed.
        val l = SpUtilsProvider.getSpUtils().getLong("pic_rewarded_time", 0L)
        Log.i("", "timestamp----$l ----:${System.currentTimeMillis() - l} --${System.currentTimeMillis() < l}")
        rewardFlag = if (System.currentTimeMillis() < l) 1 else 0
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for request 101 are handled. A deletion or a shown reward both turn
        // isBackEnable (the leaving interstitial) off.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            data?.let {
                if (it.getBooleanExtra("isDelete", false)) {
                    // The bounds check stops removeAt from throwing on a stale position.
                    // notifyDataSetChanged redraws the whole list because every later position
                    // shifts down by one.
                    if (deletePosition in picturesAdapter.data.indices) {
                        isBackEnable = false
                        picturesAdapter.data.removeAt(deletePosition)
                        picturesAdapter.notifyDataSetChanged()
                    }
                }
                if (it.getBooleanExtra("isRewardShow", false)) {
                    isBackEnable = false
                }
            }
        }
    }

    override fun onBackPressed() {
        // Back is ignored while isProcessing is true. Null counts as false.
        if (mViewModel.isProcessing.get() == true) {
            return
        }
        super.onBackPressed()
    }


    /**
     * Sets blockBack before the dialog appears. show() runs first because AlertDialog installs its
     * own layout on its first show, and that would replace an earlier setContentView. Only after
     * show does the window exist for the transparent background.
     */
    fun showProgressDialog() {
        blockBack = true
        val revenueCallback = AdRevenueCallback()
        val progressDialog = ProgressDialog(this)

        progressDialog.show()
        if (progressDialog.window != null) {
            progressDialog.window!!.setBackgroundDrawable(ColorDrawable(0))
        }

        progressDialog.setContentView(View.inflate(this, R.layout.progress_dialog, null))
        // Cancelling, for example with back, runs CancelListener with a new AdRevenueCallback.
        // Touching outside the dialog does not cancel it.
        progressDialog.setOnCancelListener(CancelListener(revenueCallback))
        progressDialog.isIndeterminate = true
        progressDialog.setCancelable(true)
        progressDialog.setCanceledOnTouchOutside(false)
        progressDialog.setOnKeyListener(DialogKeyListener())
        progressDialog.show()


    }

    /**
     * Does nothing unless rewardPending is true. Unchecking subtracts the item's size from
     * totalSize and checking adds it; savedSize is then the new total times compressRatio,
     * truncated. For example, total 3,000, item 1,000 and ratio 0.5: checking gives total 4,000
     * and saved 2,000. A null total or ratio falls back to 0 or 0.5.
     */
    fun toggleSelection(
        position: Int,
        item: DocumentInfo
    ) {
        if (rewardPending) {
            val total = mViewModel.totalSize.get() ?: 0L
            val ratio = mViewModel.compressRatio.get() ?: 0.5
            if (item.isCheck) {
                mViewModel.totalSize.set(total - item.size)
                mViewModel.savedSize.set(
                    (((total - item.size) * ratio).toLong())
                )
                // The pre-decrement changes the field first, so the model receives the new count.
                mViewModel.selectedCount.set(--selectedCount)
                item.isCheck = false
            } else {
                mViewModel.totalSize.set(
                    total + item.size
                )
                mViewModel.savedSize.set(
                    (((total + item.size) * ratio).toLong())
                )
                item.isCheck = true
                mViewModel.selectedCount.set(++selectedCount)
            }
            picturesAdapter.notifyItemChanged(position)
        }
    }

}
