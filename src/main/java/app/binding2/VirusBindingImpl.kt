/*
 * Binds the virus scan screen to a VirusModel, a VirusScanActionListener and a VirusAdapter, and
 * passes their values on to three included bindings. Field changes set the low bits of mDirtyFlags
 * and setVariable sets the variable bits, and each leads to a rebind request. executeBindings
 * takes and clears the flags, reads only the fields whose masks match, and pushes ad settings,
 * visibility, progress and text into the includes before running each include's own pass.
 * hasPendingBindings, invalidateAll and setLifecycleOwner also reach all three includes. The back
 * arrow's click ends in the activity's onBackPressed.
 */
package app.binding2

import adunit.AdUnit
import ads.manager.AdSize2
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import app.callback.ClickHandler
import app.callback.ClickListener
import androidx.databinding.ObservableField
import pro.clean.greatful.cleaner.R
import pro.clean.greatful.cleaner.ui.adapter.virus.VirusAdapter
import pro.clean.greatful.cleaner.ui.virus.VirusModel
import scene.AdScene
import virus.scan.VirusScanActionListener

/**
 * Included layouts fill slots 2 to 4. Slot 3 (complete) becomes headerBinding and slot 4 (scanner)
 * becomes listBinding through the superclass, while slot 2 (warn) is kept here as warnBinding.
 */
class VirusBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) : VirusBinding(
    bindingComponent,
    view,
    os[3] as ResultCardsBinding,
    os[4] as ScanCardBindingBase
),  ClickHandler{

    // Bits 0x1-0x40: observed fields and included bindings, 0x80-0x200: variables, 0x400: rebind all
    var mDirtyFlags: Long = -1

    /**
     * Root view, marked selected once progress reaches 120.
     */
    val mboundView0: ConstraintLayout
    val warnBinding: VirusListBinding
    /**
     * Back arrow in slot 1; its click listener is attached on the full-rebind pass.
     */
    val toolbar: ImageView
    val backClickListener: ClickListener

    /**
     * mapBindings fills nine slots. sIncludes places the three included layouts in slots 2 to 4,
     * and sViewsWithIds places four plain views in slots 5 to 8.
     */
    constructor(view: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds)
    )

    /**
     * setContainedBinding makes each include route its rebind requests through this binding, whose
     * executeBindings then runs the include's pass. invalidateAll comes last so the first pass
     * binds everything.
     */
    init {
        setContainedBinding(headerBinding)
        setContainedBinding(listBinding)
        mboundView0 = os[0] as ConstraintLayout
        mboundView0.tag = null
        warnBinding = os[2] as VirusListBinding
        setContainedBinding(warnBinding)
        toolbar = os[1] as ImageView
        toolbar.tag = null
        setRootTag(view)
        backClickListener = ClickListener(this, 1)
        invalidateAll()
    }

    /**
     * Slots 0, 1, 2, 4 and 5 are model fields registered in executeBindings, while slots 3 and 6
     * name the scanner and result includes. A true result schedules a rebind.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeItemIsEmpty(`object` as ObservableField<Boolean>?, fieldId)
            1 -> return onChangeItemIconRes(`object` as ObservableField<Int>?, fieldId)
            2 -> return onChangeItemIsError(`object` as ObservableField<Boolean>?, fieldId)
            3 -> return onChangeListBinding(`object` as ScanCardBindingBase?, fieldId)
            4 -> return onChangeItemProgress(`object` as ObservableField<Int>?, fieldId)
            5 -> return onChangeItemSearchText(`object` as ObservableField<String>?, fieldId)
            6 -> return onChangeHeaderBinding(`object` as ResultCardsBinding?, fieldId)
        }
        return false
    }

    /**
     * In every handler here, only fieldId 0, a change of the whole value, sets the slot's bit;
     * other field ids report no change.
     */
    private fun onChangeItemIsEmpty(itemIsEmpty: ObservableField<Boolean>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeItemIconRes(itemIconRes: ObservableField<Int>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeItemIsError(itemIsError: ObservableField<Boolean>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeListBinding(listBinding: ScanCardBindingBase?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    private fun onChangeItemProgress(itemProgress: ObservableField<Int>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    private fun onChangeItemSearchText(itemSearchText: ObservableField<String>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    private fun onChangeHeaderBinding(headerBinding: ResultCardsBinding?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            return true
        }
        return false
    }

    public override fun executeBindings() {
        var dirtyFlags: Long
        // Flags are copied and zeroed under the lock, so changes made during this pass land in the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        // Variables are read once into locals so the whole pass works from one consistent set.
        val viewModel = this.viewModel
        val adapterItem = this.adapterItem
        val adapter = this.adapter

        var scanType: AdScene? = null
        var nativeCompleteAdUnit: AdUnit? = null
        var bannerAdUnit: AdUnit? = null
        var adPlatform: AdSize2? = null
        var progress: Int? = null
        var scannerVisibility = 0
        var completeVisibility = 0
        var rootSelected = false
        var bannerCompleteAdUnit: AdUnit? = null
        var iconRes: Int? = null
        var warnVisibility = 0
        var isError: Boolean? = null
        var nativeScanAdUnit: AdUnit? = null
        var completeType: AdScene? = null
        var searchText: String? = null

        // Mask 0x4b7 is the five field bits plus viewModel 0x80 and full-rebind 0x400. It leaves
        // out the two include bits and the adapterItem and adapter bits.
        if (dirtyFlags and 0x4b7L != 0L) {
            // Ad settings are plain model properties, not observed ones, so they are re-read only
            // when the model is replaced or on a full rebind. With no model they all stay null.
            if (dirtyFlags and 0x480L != 0L && viewModel != null) {
                bannerCompleteAdUnit = viewModel.bannerCompleteAdUnit
                nativeScanAdUnit = viewModel.nativeScanAdUnit
                completeType = viewModel.completeType
                scanType = viewModel.scanType
                nativeCompleteAdUnit = viewModel.nativeCompleteAdUnit
                bannerAdUnit = viewModel.bannerAdUnit
                adPlatform = viewModel.adPlatform
            }
            val emptyFlags = dirtyFlags and 0x481L
            if (emptyFlags != 0L) {
                // Re-points slot 0 at the current model's isEmpty field; safeUnbox makes a null
                // model or value count as false.
                val isEmptyField = viewModel?.isEmpty
                updateRegistration(0, isEmptyField)
                val isEmptyGet = ViewDataBinding.safeUnbox(isEmptyField?.get())
                if (emptyFlags != 0L) {
                    dirtyFlags = dirtyFlags or if (isEmptyGet) 81920L else 40960L
                }
                // Example: isEmpty true hides the warn include and shows the complete include;
                // false, or no model, does the reverse.
                warnVisibility = if (isEmptyGet) View.GONE else View.VISIBLE
                completeVisibility = if (isEmptyGet) View.VISIBLE else View.GONE
            }
            if (dirtyFlags and 0x482L != 0L) {
                val iconResField = viewModel?.iconRes
                updateRegistration(1, iconResField)
                // The icon resource stays nullable and is later passed on unchanged.
                iconRes = iconResField?.get()
            }
            if (dirtyFlags and 0x484L != 0L) {
                val isErrorField = viewModel?.isError
                updateRegistration(2, isErrorField)
                isError = isErrorField?.get()
            }
            val progressFlags = dirtyFlags and 0x490L
            if (progressFlags != 0L) {
                val progressField = viewModel?.progress
                updateRegistration(4, progressField)
                // progress stays boxed for setProgress, while the checks below use its unboxed
                // value, with null read as 0.
                progress = progressField?.get()
                val progressValue = ViewDataBinding.safeUnbox(progress)
                // Example: 99 keeps the scanner visible and the root unselected, 100 hides the
                // scanner, and 120 or more also selects the root.
                val scanFinished = progressValue >= 100
                rootSelected = progressValue >= 120
                if (progressFlags != 0L) {
                    dirtyFlags = dirtyFlags or if (scanFinished) 4096L else 2048L
                }
                scannerVisibility = if (scanFinished) View.GONE else View.VISIBLE
            }
            if (dirtyFlags and 0x4a0L != 0L) {
                val searchTextField = viewModel?.searchText
                updateRegistration(5, searchTextField)
                searchText = searchTextField?.get()
            }
        }
        // The adapterItem bit 0x100 and the adapter bit 0x200 are each combined with full-rebind
        // 0x400.
        val adapterItemFlags = dirtyFlags and 0x500L
        val adapterFlags = dirtyFlags and 0x600L
        // One native size is shared by both includes. Result ad settings go to the header and scan
        // ad settings go to the scanner.
        if (dirtyFlags and 0x480L != 0L) {
            headerBinding.setScan(completeType)
            headerBinding.setFirst(bannerCompleteAdUnit)
            headerBinding.setFile(adPlatform)
            headerBinding.setSecond(nativeCompleteAdUnit)
            listBinding.setCardItem(scanType)
            listBinding.setCardInfo(bannerAdUnit)
            listBinding.setThumbnail(adPlatform)
            listBinding.setSecondCardInfo(nativeScanAdUnit)
        }
        // Header and warn visibilities are always opposite, since both come from isEmpty.
        if (dirtyFlags and 0x481L != 0L) {
            headerBinding.root.visibility = completeVisibility
            warnBinding.root.visibility = warnVisibility
        }
        // The same adapterItem is handed to both the header and the warn include.
        if (adapterItemFlags != 0L) {
            headerBinding.setResult(adapterItem)
            warnBinding.setState(adapterItem)
        }
        if (dirtyFlags and 0x484L != 0L) {
            headerBinding.setIsError(isError)
        }
        // The model's iconRes value is what the scanner receives through setMaxProgress.
        if (dirtyFlags and 0x482L != 0L) {
            listBinding.setMaxProgress(iconRes)
        }
        if (dirtyFlags and 0x4a0L != 0L) {
            listBinding.setLabel(searchText)
        }
        // Scanner visibility, its progress and the root's selected state all come from progress,
        // so they update together.
        if (dirtyFlags and 0x490L != 0L) {
            listBinding.root.visibility = scannerVisibility
            listBinding.setProgress(progress)
            mboundView0.isSelected = rootSelected
        }
        // Only the warn include receives the adapter.
        if (adapterFlags != 0L) {
            warnBinding.setAdapter(adapter)
        }
        // The back listener is attached on each full rebind, and its id 1 reaches onClick.
        if (dirtyFlags and 0x400L != 0L) {
            this.toolbar.setOnClickListener(backClickListener)
        }
        // Runs each include's pass now, after its new values were set above, so it binds them
        // within this same pass instead of waiting for its own rebind.
        ViewDataBinding.executeBindingsOn(warnBinding)
        ViewDataBinding.executeBindingsOn(headerBinding)
        ViewDataBinding.executeBindingsOn(listBinding)
    }

    /**
     * Work is pending if any own bit is set or if any include still has unbound changes.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true
            }
        }
        if (this.warnBinding.hasPendingBindings()) {
            return true
        }
        if (this.headerBinding.hasPendingBindings()) {
            return true
        }
        return if (this.listBinding.hasPendingBindings()) {
            true
        } else false
    }

    /**
     * Resets the own flags to full-rebind and invalidates each include too, so all four bindings
     * redo every value on the next pass.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x400L
        }
        warnBinding.invalidateAll()
        headerBinding.invalidateAll()
        listBinding.invalidateAll()
        requestRebind()
    }

    /**
     * The includes get the same lifecycle owner, so anything they observe follows this binding's
     * owner.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        warnBinding.setLifecycleOwner(lifecycleOwner)
        headerBinding.setLifecycleOwner(lifecycleOwner)
        listBinding.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Each handled id stores one variable, sets its bit (0x80, 0x100 or 0x200) and requests a
     * rebind; unknown ids return false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (38 == variableId) {
            this.viewModel = variable as VirusModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80L
            }
            notifyPropertyChanged(38)
            super.requestRebind()
        } else if (8 == variableId) {
            this.adapterItem = variable as VirusScanActionListener?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x100L
            }
            notifyPropertyChanged(8)
            super.requestRebind()
        } else if (1 == variableId) {
            this.adapter = variable as VirusAdapter?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x200L
            }
            notifyPropertyChanged(1)
            super.requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Only the back arrow's listener calls in, so which is not checked. With no adapterItem set,
     * the click does nothing.
     */
    override fun onClick(which: Int) {
        val adapterItem = this.adapterItem
        if (adapterItem != null) {
            adapterItem.activity.onBackPressed()
        }
    }

    companion object {

        /**
         * Sized for the nine slots. setIncludes registers the three include tags found under the
         * root, slot 0, with their target slots and layouts.
         */
        private val sIncludes = ViewDataBinding.IncludedLayouts(9)
        val sViewsWithIds = SparseIntArray()

        init {
            sIncludes.setIncludes(
                0,
                arrayOf("include_virus_warn", "include_virus_complete", "scanner_"),
                intArrayOf(2, 3, 4),
                intArrayOf(R.layout.include_virus_warn, R.layout.include_virus_complete, R.layout.scanner_)
            )
            // Views without binding tags are found by id and placed in slots 5 to 8.
            sViewsWithIds.put(R.id.rel1, 5)
            sViewsWithIds.put(R.id.type_txt, 6)
            sViewsWithIds.put(R.id.textView2, 7)
            sViewsWithIds.put(R.id.by_txt, 8)
        }
    }
}
