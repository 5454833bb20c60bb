/*
 * Binds the network speed-test screen's views to a NetworkViewModel and sends its two clicks back
 * to the screen. Changes to the view model's observable fields, changes to the bound variables,
 * and full invalidations each set a bit in dirtyFlags while holding the object's lock.
 * executeBindings later takes and clears those bits in one step, re-reads only the fields whose
 * bits are set, and writes the matching views. Clicks arrive through ClickListener as onClick(1)
 * or onClick(2), which read the NetworkSpaceHolder at click time, so a holder change needs no view
 * update. Starting a test launches a download job on the view model, and stopping it cancels that
 * job.
 */
package app.binding2

import startup.BaseApplication
import android.content.Context
import android.net.ConnectivityManager
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.viewModelScope
import app.clean.helpers.Downloader
import app.cache.CallbackLambda
import app.rentavio.NetworkSpaceHolder
import app.rentavio.scan
import app.rentavio.alias.StorageUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pro.clean.greatful.cleaner.R
import pro.clean.greatful.cleaner.ui.network.NetworkViewModel
import app.callback.ClickHandler
import app.callback.ClickListener

/**
 * Holds the views of the speed-test layout: slot 2 and slots 8 to 15 of the mapped array go to the
 * base-class constructor, and slots 0, 1 and 3 to 7 are kept here. The class also acts as the
 * ClickHandler for both of its listeners.
 */
class NetworkActivityBinding private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
) : BaseDataBinding(bindingComponent, root, bindings[8] as TextView?, bindings[13] as ImageView?,
        bindings[15] as ImageView?, bindings[11] as View?, bindings[9] as RelativeLayout?, bindings[2] as ProgressBar?, bindings[10] as TextView?, bindings[12] as ConstraintLayout?, bindings[14] as ConstraintLayout?), ClickHandler {
    /**
     * Each listener forwards to onClick with its own id, 1 for back and 2 for the start/stop
     * toggle. They are attached only when a pass sees the 0x80 bit.
     */
    val backClickListener: ClickListener
    val toggleClickListener: ClickListener
    val usageText1: TextView
    val usageText2: TextView
    /**
     * Pending-work bits are 0x1 isRunning, 0x2 uploadSpeed, 0x4 downloadSpeed, 0x8 progress, 0x10
     * totalSize, 0x20 the view model variable, 0x40 the holder variable and 0x80 a full rebind.
     * The value starts at -1 (every bit set) until init's invalidateAll replaces it with 0x80, and
     * every access is made under synchronized(this).
     */
    var dirtyFlags: Long = -1
    val statusText1: TextView
    val statusText2: TextView
    val nameText3: TextView
    val backButton: ImageView

    /**
     * Takes each view from its slot and clears its tag, then links the binding to its root view.
     */
    init {
        nameText.setTag(null)
        val mboundView0 = bindings[0] as ConstraintLayout
        mboundView0.setTag(null)
        this.backButton = bindings[1] as ImageView
        backButton.setTag(null)
        this.statusText1 = bindings[3] as TextView
        statusText1.setTag(null)
        this.usageText1 = bindings[4] as TextView
        usageText1.setTag(null)
        this.statusText2 = bindings[5] as TextView
        statusText2.setTag(null)
        this.usageText2 = bindings[6] as TextView
        usageText2.setTag(null)
        this.nameText3 = bindings[7] as TextView
        nameText3.setTag(null)
        (progressBar as ProgressBar).setTag(null)
        setRootTag(root)
        // listeners
        backClickListener = ClickListener(this, 1)
        toggleClickListener = ClickListener(this, 2)
        // Runs last, after every field has been assigned, so the first full bind never meets an
        // unset view.
        invalidateAll()
    }

    /**
     * Entry point from a root view. mapBindings fills a 16-slot array, finding tagged views by
     * their tags and the seven untagged views through sViewsWithIds, which places them in slots 9
     * to 15.
     */
    constructor(view: View, component: DataBindingComponent?) :
            this(component, view, ViewDataBinding.mapBindings(component, view, 16, null, sViewsWithIds))

    /**
     * localFieldId is the index given to updateRegistration in executeBindings, from 0 for
     * isRunning to 4 for totalSize. Returning true, which happens only when a dirty bit was set,
     * makes the base class request a rebind; unknown ids return false.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelIsRunning(`object` as ObservableField<*>?, fieldId)
            1 -> return onChangeViewModelUploadSpeed(`object` as ObservableField<*>?, fieldId)
            2 -> return onChangeViewModelDownloadSpeed(`object` as ObservableField<*>?, fieldId)
            3 -> return onChangeViewModelProgress(`object` as ObservableField<*>?, fieldId)
            4 -> return onChangeViewModelTotalSize(`object` as ObservableField<*>?, fieldId)
        }
        return false
    }

    /**
     * Only fieldId 0, the whole-object change that ObservableField.set sends, marks the bit, and
     * any other id is ignored. The four handlers below follow the same rule with bits 0x2, 0x4,
     * 0x8 and 0x10.
     */
    private fun onChangeViewModelIsRunning(ViewModelIsRunning: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelUploadSpeed(ViewModelUploadSpeed: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelDownloadSpeed(ViewModelDownloadSpeed: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelProgress(ViewModelProgress: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelTotalSize(ViewModelTotalSize: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    public override fun executeBindings() {
        // The pending bits are copied and zeroed in one locked step. A change that arrives during
        // the pass then sets fresh bits and causes another pass instead of being lost.
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        // When no view model is bound this is null, each field reads as null, false or 0, and
        // updateRegistration with null drops the old observer.
        val networkViewModel = modelOrHolder as NetworkViewModel?
        var viewModelIsRunningIsScanning = false
        var viewModelUploadSpeedJavaLangStringViewModelName: String? = null
        var viewModelIsRunningGetValueIsScanningNameTextMjavaLangStringViewModelNameTextMjavaLangStringViewModelName2: String? = null
        var viewModelDownloadSpeedJavaLangStringViewModelName: String? = null
        var viewModelProgressJavaLangIntegerUnboxInt = 0
        var viewModelTotalSize: ObservableField<String>? = null
        var viewModelUploadSpeed: ObservableField<String>? = null
        var viewModelDownloadSpeed: ObservableField<String>? = null
        var viewModelIsRunning: ObservableField<Boolean>? = null
        var viewModelProgress: ObservableField<Int>? = null
        var viewModelTotalSizeJavaLangString: String? = null
        var usageText1UsageTextJavaLangStringMjavaLangObjectViewModelTotalSizeGetC: String? = null
        var usageText2UsageTextJavaLangStringMjavaLangObjectViewModelTotalSizeGetC: String? = null
        // The mask 0xbf is every bit except 0x40, so a holder change alone reads nothing, because
        // the holder is only used when a click arrives.
        if (dirtyFlags and 0xbfL != 0L) {
            // The mask 0xa1 means a full rebind (0x80), a new view model (0x20) or an isRunning
            // change (0x1). The later groups use 0xa2, 0xa4, 0xa8 and 0xb0 in the same way, each
            // with its own field bit.
            if (dirtyFlags and 0xa1L != 0L) {
                viewModelIsRunning = if (networkViewModel != null) networkViewModel.isRunning else null
                // Registering index 0 makes later set() calls on this field come back through
                // onFieldChange with localFieldId 0.
                updateRegistration(0, viewModelIsRunning)
                // A null value counts as not running, because safeUnbox(null) is false, so the
                // flag is true and the label is btn_start_txt. For example, isRunning = true gives
                // false here, and the label becomes stop_txt.
                viewModelIsRunningIsScanning = !ViewDataBinding.safeUnbox(if (viewModelIsRunning != null) viewModelIsRunning!!.get() else null)
                if (dirtyFlags and 0xa1L != 0L) {
                    if (viewModelIsRunningIsScanning) {
                        dirtyFlags = dirtyFlags or 0x200L
                    } else {
                        dirtyFlags = dirtyFlags or 0x100L
                    }
                }
                viewModelIsRunningGetValueIsScanningNameTextMjavaLangStringViewModelNameTextMjavaLangStringViewModelName2 = nameText.getResources().getString(
                        if (viewModelIsRunningIsScanning) R.string.btn_start_txt else R.string.stop_txt)
            }
            if (dirtyFlags and 0xa2L != 0L) {
                viewModelUploadSpeed = if (networkViewModel != null) networkViewModel.uploadSpeed else null
                updateRegistration(1, viewModelUploadSpeed)
                if (viewModelUploadSpeed != null) viewModelUploadSpeedJavaLangStringViewModelName = viewModelUploadSpeed!!.get()
            }
            if (dirtyFlags and 0xa4L != 0L) {
                viewModelDownloadSpeed = if (networkViewModel != null) networkViewModel.downloadSpeed else null
                updateRegistration(2, viewModelDownloadSpeed)
                if (viewModelDownloadSpeed != null) viewModelDownloadSpeedJavaLangStringViewModelName = viewModelDownloadSpeed!!.get()
            }
            if (dirtyFlags and 0xa8L != 0L) {
                viewModelProgress = if (networkViewModel != null) networkViewModel.progress else null
                updateRegistration(3, viewModelProgress)
                // A null progress unboxes to 0, which leaves the bar empty.
                viewModelProgressJavaLangIntegerUnboxInt = ViewDataBinding.safeUnbox(if (viewModelProgress != null) viewModelProgress!!.get() else null)
            }
            if (dirtyFlags and 0xb0L != 0L) {
                viewModelTotalSize = if (networkViewModel != null) networkViewModel.totalSize else null
                updateRegistration(4, viewModelTotalSize)
                if (viewModelTotalSize != null) viewModelTotalSizeJavaLangString = viewModelTotalSize!!.get()
                // Both usage texts are filled from the same data_usage_txt format with the total
                // size, and a null size is passed to the format as it is.
                usageText2UsageTextJavaLangStringMjavaLangObjectViewModelTotalSizeGetC = usageText2.getResources().getString(R.string.data_usage_txt, viewModelTotalSizeJavaLangString)
                usageText1UsageTextJavaLangStringMjavaLangObjectViewModelTotalSizeGetC = usageText1.getResources().getString(R.string.data_usage_txt, viewModelTotalSizeJavaLangString)
            }
        }
        // batch finished
        if (dirtyFlags and 0xa1L != 0L) {
            TextViewBindingAdapter.setText(nameText, viewModelIsRunningGetValueIsScanningNameTextMjavaLangStringViewModelNameTextMjavaLangStringViewModelName2)
        }
        // Only a full rebind attaches the listeners, so they are set once after init and later
        // partial passes leave them in place.
        if (dirtyFlags and 0x80L != 0L) {
            nameText.setOnClickListener(toggleClickListener)
            backButton.setOnClickListener(backClickListener)
        }
        if (dirtyFlags and 0xa4L != 0L) {
            TextViewBindingAdapter.setText(statusText1, viewModelDownloadSpeedJavaLangStringViewModelName)
            TextViewBindingAdapter.setText(statusText2, viewModelDownloadSpeedJavaLangStringViewModelName)
        }
        if (dirtyFlags and 0xb0L != 0L) {
            TextViewBindingAdapter.setText(usageText1, usageText1UsageTextJavaLangStringMjavaLangObjectViewModelTotalSizeGetC)
            TextViewBindingAdapter.setText(usageText2, usageText2UsageTextJavaLangStringMjavaLangObjectViewModelTotalSizeGetC)
        }
        if (dirtyFlags and 0xa2L != 0L) {
            TextViewBindingAdapter.setText(nameText3, viewModelUploadSpeedJavaLangStringViewModelName)
        }
        if (dirtyFlags and 0xa8L != 0L) {
            (progressBar as ProgressBar).setProgress(viewModelProgressJavaLangIntegerUnboxInt)
        }
    }

    /**
     * Returns true while any bit is set, including the 0x80 left by init before the first pass.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    /**
     * This assignment replaces the bits rather than ORing them. 0x80 alone still reaches every
     * branch in executeBindings, because each of its masks contains it.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x80
        }
        requestRebind()
    }

    /**
     * Accepts variable id 38 for the NetworkViewModel and id 8 for the NetworkSpaceHolder, and
     * returns false for any other id. Each accepted id sets its own bit, notifies observers of
     * that id and requests a rebind.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (38 == variableId) {
            modelOrHolder = value as NetworkViewModel?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x20
            }
            notifyPropertyChanged(38)
            super.requestRebind()
        } else {
            if (8 != variableId) {
                return false
            }
            holderOrListener = value as NetworkSpaceHolder?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x40
            }
            notifyPropertyChanged(8)
            super.requestRebind()
        }
        return true
    }

    /**
     * Id 1 and id 2 both do nothing when no holder has been set. Id 1 asks the screen to go back,
     * and id 2 flips the test between running and stopped.
     */
    override fun onClick(i: Int) {
        when (i) {
            1 -> {
                val networkSpaceHolder = holderOrListener as NetworkSpaceHolder?
                if (networkSpaceHolder != null) {
                    networkSpaceHolder.networkSpace.onBackPressed()
                }
            }
            2 -> {
                val networkSpaceHolder = holderOrListener as NetworkSpaceHolder?
                if (networkSpaceHolder != null) {
                    // toggles the download speed test
                    val networkSpace = networkSpaceHolder.networkSpace
                    // Progress is zeroed before the flip, so both a new start and a stop begin
                    // from an empty bar.
                    networkSpace.mViewModel.progress.set(0)
                    networkSpace.isRunning = !networkSpace.isRunning
                    // Setting the observable marks bit 0x1, so the next pass swaps the button
                    // label between start and stop.
                    networkSpace.mViewModel.isRunning.set(networkSpace.isRunning)
                    if (!networkSpace.isRunning) {
                        // A stop is signalled through Downloader.cancelled and ends the download
                        // job, which notices both at its next read.
                        Downloader.cancelled.set(true)
                        networkSpace.mViewModel.downloadJob?.cancel()
                    } else {
                        com.bumptech.glide.d.t("click_" + networkSpace.functionType()!!.label + "_start")
                        // The flag is cleared before the launch so that the value left by the last
                        // stop does not end the new scan.
                        Downloader.cancelled.set(false)
                        Downloader.isFinished = false
                        // Only the active network's connected state is checked, and the !! throws
                        // if the application instance has not been set.
                        val connectivityManager = BaseApplication.instance!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        val activeNetworkInfo = connectivityManager.activeNetworkInfo
                        if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
                            val model = networkSpace.mViewModel
                            val errorCallback = CallbackLambda(networkSpace, 5)
                            // isRunning was just set to true, so this test passes unless the field
                            // has changed since then; a null value also passes.
                            if (model.isRunning.get() != false) {
                                // The job runs on Dispatchers.IO inside viewModelScope, so it is
                                // cancelled when the view model is cleared. Its handle is kept in
                                // downloadJob. A run just stopped ends first (at its next read).
                                val previous = model.downloadJob
                                model.downloadJob = model.viewModelScope.launch(Dispatchers.IO) {
                                    previous?.join()
                                    scan(SPEED_TEST_URL, model, errorCallback)
                                }
                            }
                        } else {
                            StorageUtils.showToast(networkSpace, "No Network")
                            // Nothing runs: the button shows Start again.
                            networkSpace.isRunning = false
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * The test file, http://ipv4.download.thinkbroadband.com/10MB.zip. The system property
         * speedtest.url points the test at another address; unset, it is this machine, so no run
         * or test reaches outside.
         */
        val SPEED_TEST_URL: String
            get() = System.getProperty("speedtest.url", "http://127.0.0.1/10MB.zip")!!

        /**
         * Maps the layout ids of views that have no binding tag to slots 9 to 15 of the binding
         * array, and the constructor hands these slots to the base class.
         */
        @JvmField
        val sViewsWithIds: SparseIntArray

        init {

            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.rel1, 9)
            sViewsWithIds.put(R.id.type_txt, 10)
            sViewsWithIds.put(R.id.line1, 11)
            sViewsWithIds.put(R.id.view1, 12)
            sViewsWithIds.put(R.id.img1, 13)
            sViewsWithIds.put(R.id.view2, 14)
            sViewsWithIds.put(R.id.img2, 15)
        }
    }
}
