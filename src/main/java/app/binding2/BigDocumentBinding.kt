/*
 * Binds the big-file screen's layout to a BigDocumentViewModel, a spinner listener, a click
 * callback and a file adapter, along with a nested scanner_ layout held as searchBar. Each setter
 * and each observed field ORs its own bit into mDirtyFlags and requests a rebind. executeBindings
 * then takes and clears those bits and reruns only the blocks whose mask contains a changed bit;
 * bit 0x100 forces every block. Observable fields are registered in slots 0, 2 and 3, so
 * onFieldChange can turn their changes back into bits 0x1, 0x4 and 0x8. Clicks on the button and
 * the thumbnail come back through onClick with ids 2 and 1.
 */
package app.binding2

import adunit.AdUnit
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.file.ui.BigDocumentDialogListener
import app.file.ui.BigDocumentPresenter
import app.file.ui.BigDocumentSpinnerListener
import app.callback.ClickHandler
import app.callback.ClickListener
import app.dialog.ChoiceDialog
import scene.AdScene
import ads.manager.AdSize2
import pro.clean.greatful.cleaner.R
import pro.clean.greatful.cleaner.ui.adapter.BigFileAdapter
import pro.clean.greatful.cleaner.ui.file.BigDocumentViewModel
import pro.clean.greatful.cleaner.view.sponner.NiceSpinner

/**
 * bindings is the array that mapBindings fills. Slots 6, 7, 3, 4 and 2 go to the superclass as the
 * button, the scanner_ include and the three spinners, and init reads slots 0, 1 and 5.
 */
class BigDocumentBinding private constructor(
    container:DataBindingComponent?,
    root:View,
    bindings: Array<Any?>
) :BigFileFragmentBinding(
    container,
    root,
    bindings[6] as AppCompatButton,
    bindings[7] as ScanCardBindingBase,
    bindings[3] as NiceSpinner,
    bindings[4] as NiceSpinner,
    bindings[2] as NiceSpinner
),
    ClickHandler {
    /**
     * Starts with every bit set, but invalidateAll in init replaces it with 0x100 before any pass
     * runs. Bits: 0x1 sortTypeState, 0x2 searchBar, 0x4 searchVisible, 0x8 fileTypeState, 0x10
     * presenter, 0x20 view model, 0x40 callback, 0x80 adapter, 0x100 full rebind.
     */
    var mDirtyFlags = -1L
    val mButtonCallback:ClickListener
    val mThumbCallback:ClickListener
    val mFileList: RecyclerView
    val mThumbView: ImageView

    /**
     * mapBindings walks the view tree into 11 slots, using the include table and the id table from
     * the companion.
     */
    constructor(root: View, container: DataBindingComponent?) :
        this(container, root, ViewDataBinding.mapBindings(container, root, 11, sIncludes, sViewsWithIds))

    override fun executeBindings() {
        var dirtyFlags: Long
        // Takes the bits and clears them under the lock, so a change that arrives during this pass
        // sets fresh bits and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var viewModelSortTypeStateGet: Int? = null
        var viewModelFileTypeStateGetInt100 = false
        var viewModelBannerAdUnit:AdUnit?=null
        var viewModelFileCategory:AdScene?=null
        var viewModelNativeAdUnit:AdUnit?=null
        var viewModelSearchVisibleGet = false
        var viewModelFileTypeStateGet: Int? = null
        var buttonVisibility = 0
        var searchBarVisibility = 0
        var viewModelMaxAdSize:AdSize2?=null
        val viewModel = mViewModel
        // Mask 0x121 means sortTypeState fired, the view model was replaced, or a full rebind.
        // updateRegistration(0, ...) moves the slot-0 observer to the current field, or drops it
        // when the field is null, so later changes arrive as onFieldChange(0).
        if (dirtyFlags and 0x121L != 0L) {
            val viewModelSortTypeState = viewModel?.sortTypeState
            updateRegistration(0, viewModelSortTypeState)
            if (viewModelSortTypeState != null) {
                viewModelSortTypeStateGet=viewModelSortTypeState.get()
            }
        }
        // These plain properties are not observed, so they are read again only when the view model
        // is replaced or on a full rebind.
        if (dirtyFlags and 0x120L != 0L) {
            if (viewModel != null) {
                viewModelBannerAdUnit=viewModel.bannerAdUnit
                viewModelFileCategory=viewModel.reportFunction
                viewModelNativeAdUnit=viewModel.nativeAdUnit
                viewModelMaxAdSize=viewModel.maxAdSize
            }
        }
        if(dirtyFlags and 0x124L != 0L) {
            val viewModelSearchVisible = viewModel?.searchVisible
            updateRegistration(2, viewModelSearchVisible)
            // safeUnbox turns a null view model or a null value into false, which disables the
            // button further down.
            viewModelSearchVisibleGet = ViewDataBinding.safeUnbox(viewModelSearchVisible?.get())
        }
        if (dirtyFlags and 0x128L != 0L) {
            val viewModelFileTypeState = viewModel?.fileTypeState
            updateRegistration(3, viewModelFileTypeState)
            if(viewModelFileTypeState!=null){
                viewModelFileTypeStateGet = viewModelFileTypeState.get()
            }
            // A null state unboxes to 0. For 100 the button shows and the scanner_ card hides; for
            // 40 the button is gone and the card shows.
            viewModelFileTypeStateGetInt100 = ViewDataBinding.safeUnbox(viewModelFileTypeStateGet) >= 100
            if (dirtyFlags and 0x128L != 0L) {
                if (viewModelFileTypeStateGetInt100) {
                    dirtyFlags = dirtyFlags or 0x1400L
                } else {
                    dirtyFlags = dirtyFlags or 0xa00L
                }
            }
            buttonVisibility =
                if (viewModelFileTypeStateGetInt100) View.VISIBLE else View.GONE
            searchBarVisibility =
                if (viewModelFileTypeStateGetInt100) View.GONE else View.VISIBLE
        }
        // The listener objects never change, so they are attached only on a full rebind.
        if (dirtyFlags and 0x100L != 0L) {
            button.setOnClickListener(mButtonCallback)
            mThumbView.setOnClickListener(mThumbCallback)
        }

        // When the view model is null, these four calls pass nulls and clear the include's
        // variables.
        if (dirtyFlags and 0x120L != 0L) {
            searchBar.setCardItem(viewModelFileCategory)
            searchBar.setCardInfo(viewModelBannerAdUnit)
            searchBar.setThumbnail(viewModelMaxAdSize)
            searchBar.setSecondCardInfo(viewModelNativeAdUnit)
        }
        if (dirtyFlags and 0x121L != 0L) {
            // sortTypeState holds the scan icon, the include's scanIcon variable.
            searchBar.setMaxProgress(viewModelSortTypeStateGet)
        }
        // mAdapter comes from setAdapter, which sets bit 0x80.
        if (dirtyFlags and 0x180L != 0L) {
            mFileList.adapter =mAdapter
        }
        if (dirtyFlags and 0x128L != 0L) {
            button.visibility=buttonVisibility
            searchBar.root.visibility = searchBarVisibility
            // fileTypeState counts the scan up to 100, the include's progress bar.
            searchBar.setProgress(viewModelFileTypeStateGet)
        }
        if (dirtyFlags and 0x124L != 0L) {
            button.isEnabled = viewModelSearchVisibleGet
        }
        // The same presenter instance listens to all three spinners.
        if (dirtyFlags and 0x110L != 0L) {
            typeSpinner.onSpinnerItemSelectedListener=mPresenter
            sortSpinner.onSpinnerItemSelectedListener=mPresenter
            timeSpinner.onSpinnerItemSelectedListener=mPresenter
        }
        // Runs the include's pending bindings in this same pass, after its variables were set
        // above.
        executeBindingsOn(searchBar)
    }

    /**
     * The included scanner_ binding counts too, so a pending change there keeps this binding
     * pending.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return if (searchBar.hasPendingBindings()) {
            true
        } else false
    }

    override fun invalidateAll() {
        // Assigns instead of ORing. 0x100 alone is in every mask, so the next pass reruns all
        // blocks.
        synchronized(this) { mDirtyFlags = 0x100L }
        searchBar.invalidateAll()
        requestRebind()
    }

    /**
     * Passed on so the include observes with the same lifecycle.
     */
    override fun setLifecycleOwner(owner: LifecycleOwner?) {
        super.setLifecycleOwner(owner)
        searchBar.setLifecycleOwner(owner)
    }

    /**
     * An id that this layout does not use returns false and sets nothing.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (36 == variableId) {
            setPresenter(variable as BigDocumentSpinnerListener?)
        } else if (38 == variableId) {
            setViewModel(variable as BigDocumentViewModel?)
        } else if (8 == variableId) {
            setCallback(variable as BigDocumentPresenter?)
        } else if (1 == variableId) {
            setAdapter(variable as BigFileAdapter?)
        } else {
            variableSet = false
        }
        return variableSet
    }


    /**
     * Each setter stores the value, marks its bit, notifies observers of this binding and
     * schedules executeBindings. No mask tests 0x40, so the callback from setCallback is read only
     * when a click arrives.
     */
    private fun setPresenter(Presenter:BigDocumentSpinnerListener?) {
        mPresenter= Presenter
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(36)
        super.requestRebind()
    }

    private fun setViewModel(ViewModel:BigDocumentViewModel?) {
        mViewModel=ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        notifyPropertyChanged(38)
        super.requestRebind()
    }

    private fun setCallback(Callback:BigDocumentPresenter?) {
        mCallback=Callback
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40L
        }
        notifyPropertyChanged(8)
        super.requestRebind()
    }

    private fun setAdapter(Adapter:BigFileAdapter?) {
        mAdapter=Adapter
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x80L
        }
        notifyPropertyChanged(1)
        super.requestRebind()
    }

    /**
     * localFieldId is the slot that was given to updateRegistration. Each handler accepts only
     * fieldId 0, the whole-object change, and ignores ids for single properties.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelSortTypeState(`object`, fieldId)
            1 -> return onChangeSearchBar(`object`, fieldId)
            2 -> return onChangeViewModelSearchVisible(`object`, fieldId)
            3 -> return onChangeViewModelFileTypeState(`object`, fieldId)
        }
        return false
    }

    /**
     * Returning true tells the framework that this binding needs a new pass.
     */
    private fun onChangeViewModelSortTypeState(
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeSearchBar(
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelSearchVisible(
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelFileTypeState(
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    companion object {
        /**
         * The 11 entries match the 11 slots. The root (index 0) includes scanner_ into slot 7,
         * which becomes searchBar.
         */
        private val sIncludes = ViewDataBinding.IncludedLayouts(11)
        /**
         * These views have ids but no expressions. They fill slots 8 to 10 and are not kept as
         * fields here.
         */
        val sViewsWithIds = SparseIntArray()

         init {
            sIncludes.setIncludes(0, arrayOf("scanner_"), intArrayOf(7), intArrayOf(pro.clean.greatful.cleaner.R.layout.scanner_))
            sViewsWithIds.put(pro.clean.greatful.cleaner.R.id.rel1, 8)
            sViewsWithIds.put(pro.clean.greatful.cleaner.R.id.type_txt, 9)
            sViewsWithIds.put(pro.clean.greatful.cleaner.R.id.line1, 10)
        }
    }

    /**
     * Runs after the property initializers, so invalidateAll at the end overwrites the -1 start
     * value. setTag(null) clears the tags that mapBindings used to find the views.
     */
    init {
        button.setTag(null)
        // Makes the include a child of this binding, so its rebind requests go through this
        // binding.
        setContainedBinding(searchBar)
        (bindings[0] as ConstraintLayout).setTag(null)
        mThumbView = bindings[1] as ImageView
        mThumbView.setTag(null)
        mFileList = bindings[5] as RecyclerView
        mFileList.setTag(null)
        typeSpinner.setTag(null)
        sortSpinner.setTag(null)
        timeSpinner.setTag(null)
        setRootTag(root)
        // These numbers are the ids onClick receives: 2 for the button and 1 for the thumbnail.
        mButtonCallback = ClickListener(this, 2)
        mThumbCallback = ClickListener(this, 1)
        invalidateAll()
    }

    /**
     * Both branches do nothing while mCallback is null.
     */
    override fun onClick(id:Int) {
        if(id==1){
            mCallback?.onThumbClick()
        }else if(id==2){
            // The dialog is created once and kept on the activity
            mCallback?.apply {
                with(activity){
                    if (choiceDialog == null) {
                        choiceDialog = ChoiceDialog(this, BigDocumentDialogListener(this))
                    }
                    // show() runs on every click and reuses the stored dialog.
                    choiceDialog?.show()
                }

            }
        }
    }
}
