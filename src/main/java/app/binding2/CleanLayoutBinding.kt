/*
 * Binds the cleaning screen to a CleanViewModel, a CleanPresenter and a CleanFileAdapter, and also
 * drives the included scan-progress binding. Setters and observable-field callbacks only OR bits
 * into mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under
 * the lock, reads the model and pushes the values into the views and the include. Each
 * view-updating block runs only when its mask shares a bit with the flags it took. Taps return
 * through ClickListener ids into onClick, which for the clean button marks the checked files,
 * updates the stored totals and starts deletion once on the view model's IO scope.
 */
package app.binding2

import adunit.AdUnit
import scene.AdScene
import android.os.SystemClock
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import pro.clean.greatful.cleaner.R
import pro.clean.greatful.cleaner.ui.adapter.CleanFileAdapter
import pro.clean.greatful.cleaner.ui.clean.CleanViewModel
import app.prefs.SpUtils
import app.prefs.SpUtilsProvider
import androidx.databinding.ObservableField
import app.clean.helpers.FileUtils
import app.clean.callbacks.CleanPresenter
import app.clean.callbacks.DeleteTrashFilesSuspendLambda
import app.callback.ClickHandler
import app.callback.ClickListener
import ads.manager.AdSize2

class CleanLayoutBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : ToolbarContentBinding(
    component, view, bindings[4] as TextView?, bindings[5] as ScanProgressBinding?,
    bindings[6] as RelativeLayout?, bindings[2] as TextView?, bindings[7] as TextView?
), ClickHandler {

    /**
     * mapBindings walks the view tree and fills an 8-slot array from the layout tags, the one
     * include in sIncludes and the ids in sViewsWithIds. The private constructor passes slots 2
     * and 4 to 7 to the superclass and keeps slots 0, 1 and 3 for itself.
     */
    constructor(view: View, component: DataBindingComponent?) :
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, sIncludes, sViewsWithIds))

    // bound variables: 38 view model, 8 presenter, 1 adapter, 7 all
    private var model: CleanViewModel? = null
    private var clickListener: CleanPresenter? = null
    private var items: CleanFileAdapter? = null
    private var all: View.OnClickListener? = null

    /**
     * Pending-change bits: 0x1 the include, 0x2 to 0x20 the five observed model fields (local ids
     * 1 to 5), 0x40 model, 0x80 presenter, 0x100 adapter, and 0x400 set by invalidateAll. It
     * starts at -1, but init replaces that through invalidateAll. Every write happens under
     * synchronized(this).
     */
    @JvmField
    var mDirtyFlags: Long = -1L

    // views
    @JvmField
    val icon: ImageView

    @JvmField
    val recyclerView: RecyclerView

    // listeners
    @JvmField
    val rootClickListener: ClickListener

    @JvmField
    val iconClickListener: ClickListener

    init {
        // setTag(null) clears the tags that mapBindings used to find each view, so the views no
        // longer carry layout markers.
        mainView.setTag(null)
        // Registers the included progress binding as a child, so its dirty state and rebinding are
        // tied to this binding.
        setContainedBinding(toolbarLayout as ScanProgressBinding)
        val rootView = bindings[0] as ConstraintLayout?
        rootView!!.setTag(null)
        icon = bindings[1] as ImageView
        icon.setTag(null)
        recyclerView = bindings[3] as RecyclerView
        recyclerView.setTag(null)
        titleView.setTag(null)
        setRootTag(view)
        // These ids are the sourceView values onClick switches on: 2 for the clean button, 1
        // for the icon.
        rootClickListener = ClickListener(this, 2)
        iconClickListener = ClickListener(this, 1)
        // Leaves only bit 0x400 set, and every mask in executeBindings contains it, so the first
        // pass binds everything.
        invalidateAll()
    }

    /**
     * The flags are copied and zeroed inside the lock, so changes made during this pass set fresh
     * bits for the next pass. Example: after setVariable(38) only 0x40 is set, so every model
     * block runs (masks 0x442, 0x444, 0x440, 0x448, 0x450, 0x460), but the presenter (0x480) and
     * adapter (0x500) blocks are skipped. After a progress change only 0x20 is set, so only the
     * 0x47e test and the 0x460 blocks pass.
     */
    public override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewModel = model
        val presenter = clickListener
        val adapter = items
        var viewVisibility = 0
        var percent: Int? = null
        var adPlacement: AdScene? = null
        var adSize: AdSize2? = null
        var canClean = false
        var firstAdContent: AdUnit? = null
        var secondAdContent: AdUnit? = null
        var selectedSize = 0L
        // 0x47e joins the model bit, the invalidate bit and the five field bits, so reading is
        // skipped when only the presenter or adapter changed.
        if (dirtyFlags and 0x47eL != 0L) {
            if (dirtyFlags and 0x442L != 0L) {
                val selectedSizeData = viewModel?.totalSize
                // Registration points local id N at the current model's field, so a replaced
                // model's old field stops marking this binding dirty. A null model or null value
                // leaves selectedSize at 0 through safeUnbox.
                updateLiveDataRegistration(1, selectedSizeData)
                selectedSize = ViewDataBinding.safeUnbox(selectedSizeData?.value)
            }
            if (dirtyFlags and 0x444L != 0L) {
                val firstAdField = viewModel?.bannerAdUnit
                updateRegistration(2, firstAdField)
                firstAdContent = firstAdField?.get()
            }
            // reportFunction and maxAdSize are read without any registration, so they are reread
            // only when the model is replaced or everything is invalidated.
            if (dirtyFlags and 0x440L != 0L && viewModel != null) {
                adPlacement = viewModel.reportFunction
                adSize = viewModel.maxAdSize
            }
            if (dirtyFlags and 0x448L != 0L) {
                val canCleanField = viewModel?.canClean
                updateRegistration(3, canCleanField)
                canClean = ViewDataBinding.safeUnbox(canCleanField?.get())
            }
            if (dirtyFlags and 0x450L != 0L) {
                val secondAdField = viewModel?.nativeAdUnit
                updateRegistration(4, secondAdField)
                secondAdContent = secondAdField?.get()
            }
            val progressFlags = dirtyFlags and 0x460L
            if (progressFlags != 0L) {
                val progressField = viewModel?.progress
                updateRegistration(5, progressField)
                percent = progressField?.get()
                // the scanner layout is hidden once scanning reaches 100
                val flag = ViewDataBinding.safeUnbox(percent) == 100
                if (progressFlags != 0L) {
                    if (flag) {
                        dirtyFlags = dirtyFlags or 4096L
                    } else {
                        dirtyFlags = dirtyFlags or 2048L
                    }
                }
                // A null percent unboxes to 0 and viewVisibility starts at 0 (View.VISIBLE), so
                // the include stays shown. Only exactly 100 gives GONE; for example, 99 keeps it
                // visible.
                if (flag) {
                    viewVisibility = View.GONE
                }
            }
        }
        val presenterFlags = dirtyFlags and 0x480L
        val adapterFlags = dirtyFlags and 0x500L
        if (dirtyFlags and 0x448L != 0L) {
            // mainView's selected look follows canClean. onClick sets canClean to false, which
            // comes back through local id 3 and redraws the view here.
            FileUtils.setSelectedState(mainView as TextView, canClean)
        }
        // Listeners are attached only on a full invalidate pass because they are created once in
        // init and never change.
        if (dirtyFlags and 0x400L != 0L) {
            mainView.setOnClickListener(rootClickListener)
            icon.setOnClickListener(iconClickListener)
        }
        if (presenterFlags != 0L) {
            (toolbarLayout as ScanProgressBinding).setProgressModel(presenter)
        }
        if (dirtyFlags and 0x460L != 0L) {
            (toolbarLayout as ScanProgressBinding).root.visibility = viewVisibility
            (toolbarLayout as ScanProgressBinding).setPercent(percent)
        }
        if (dirtyFlags and 0x440L != 0L) {
            (toolbarLayout as ScanProgressBinding).setSettings(adPlacement)
            (toolbarLayout as ScanProgressBinding).setStatusInfo(adSize)
        }
        if (dirtyFlags and 0x444L != 0L) {
            (toolbarLayout as ScanProgressBinding).setFirstItem(firstAdContent)
        }
        if (dirtyFlags and 0x450L != 0L) {
            (toolbarLayout as ScanProgressBinding).setSecondItem(secondAdContent)
        }
        if (adapterFlags != 0L) {
            // setVariable(1) sets 0x100, and the new adapter is attached here.
            recyclerView.adapter = adapter
        }
        if (dirtyFlags and 0x442L != 0L) {
            // titleView shows totalSize as formatted by FileUtils, and it is rewritten only when
            // that LiveData or the model changes.
            FileUtils.setFormattedSize(titleView, selectedSize)
        }
        // Runs after every value has been pushed into the include, so the include's own pass sees
        // them in this same pass.
        ViewDataBinding.executeBindingsOn(toolbarLayout as ScanProgressBinding)
    }

    /**
     * Reports pending work when this binding's bits or the include's pending bindings are set.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) { if (mDirtyFlags != 0L) return true }
        return if ((toolbarLayout as ScanProgressBinding).hasPendingBindings()) {
            true
        } else false
    }

    /**
     * Sets the flags to 0x400 instead of ORing, which drops any specific bits because 0x400
     * already covers every block. The include is invalidated as well.
     */
    override fun invalidateAll() {
        synchronized(this) { mDirtyFlags = 1024L }
        (toolbarLayout as ScanProgressBinding).invalidateAll()
        requestRebind()
    }

    /**
     * Routes change callbacks from the objects registered in executeBindings. The local id is the
     * first argument given to updateRegistration or updateLiveDataRegistration, and id 0 is the
     * include. Returning true tells the framework that a rebind is needed.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeTitleView(`object` as ScanProgressBinding?, fieldId)
            1 -> return onChangeModelSelectedSize(`object` as MutableLiveData<*>?, fieldId)
            2 -> return onChangeModelFirstAdContent(`object` as ObservableField<*>?, fieldId)
            3 -> return onChangeModelCanClean(`object` as ObservableField<*>?, fieldId)
            4 -> return onChangeModelSecondAdContent(`object` as ObservableField<*>?, fieldId)
            5 -> return onChangeModelProgress(`object` as ObservableField<*>?, fieldId)
        }
        return false
    }

    private fun onChangeTitleView(scanProgress: ScanProgressBinding?, fieldId: Int): Boolean {
        // fieldId 0 means the whole object changed; any other property id is ignored. Each handler
        // below uses the same test.
        if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1L }
            return true
        }
        return false
    }

    private fun onChangeModelSelectedSize(selectedSize: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x2L }
            return true
        }
        return false
    }

    private fun onChangeModelFirstAdContent(firstAdContent: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x4L }
            return true
        }
        return false
    }

    private fun onChangeModelCanClean(canClean: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x8L }
            return true
        }
        return false
    }

    private fun onChangeModelSecondAdContent(secondAdContent: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x10L }
            return true
        }
        return false
    }

    private fun onChangeModelProgress(progress: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x20L }
            return true
        }
        return false
    }

    /**
     * Each recognized id stores the value, marks its bit and requests a rebind; id 7 is only
     * stored and marks nothing. Any other id returns false, which tells the caller the variable
     * does not belong to this layout.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (38 == variableId) {
            model = variable as CleanViewModel?
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x40L }
            notifyPropertyChanged(38)
            super.requestRebind()
        } else if (8 == variableId) {
            clickListener = variable as CleanPresenter?
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x80L }
            notifyPropertyChanged(8)
            super.requestRebind()
        } else if (1 == variableId) {
            items = variable as CleanFileAdapter?
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x100L }
            notifyPropertyChanged(1)
            super.requestRebind()
        } else if (7 == variableId) {
            all = variable as View.OnClickListener?
        } else {
            variableSet = false
        }
        return variableSet
    }

    // callback impls
    override fun onClick(sourceView: Int) {
        // The case is chosen by the id given to each ClickListener in init. When no presenter is
        // set, neither case does anything.
        when (sourceView) {
            1 -> {
                val presenter = clickListener
                presenter?.onBackClick()
            }
            2 -> {
                val presenter = clickListener
                if (null != presenter) {
                    val cleanAc = presenter.activity
                    // canClean is cleared first, so the 0x8 rebind changes the button's selected
                    // state while the files are being marked.
                    cleanAc.mViewModel.canClean.set(false)
                    val adapter = cleanAc.cleanFileAdapter
                    // marks the checked files for deletion and sums the sizes for the statistics
                    var cleanedSize = 0L
                    // only checked items count and are marked for deletion (their rows show the
                    // progress bar)
                    for (info in adapter.data) {
                        // Example: checked items of size 300 and 200 plus an unchecked one of 900
                        // give a cleanedSize of 500.
                        if (info.isChecked) {
                            cleanedSize += info.size
                            info.isLoading = true
                        }
                        adapter.notifyDataSetChanged()
                    }
                    // Adds this run's size to the running total stored under clean_total (0 when
                    // absent). It then stamps last_time with elapsedRealtime, which counts from
                    // boot.
                    val total = SpUtilsProvider.getSpUtils().getLong("clean_total", 0L)
                    if (total != null) {
                        SpUtilsProvider.getSpUtils().putLong2(total.toLong() + cleanedSize, "clean_total")
                    }
                    SpUtilsProvider.getSpUtils().putLong2(SystemClock.elapsedRealtime(), "last_time")
                    val viewModel = cleanAc.mViewModel
                    // The iterator is taken on the calling thread before launch and handed to the
                    // deletion lambda, which walks the same list on Dispatchers.IO.
                    val iterator = adapter.data.listIterator()
                    // deletion is started only once
                    if (!viewModel.isCleaning) {
                        // isCleaning is set before launch, so a second tap made before the
                        // coroutine starts still sees true.
                        viewModel.isCleaning = true
                        viewModel.viewModelScope.launch(Dispatchers.IO) {
                            DeleteTrashFilesSuspendLambda(iterator, viewModel, cleanAc).invokeSuspend()
                        }
                    }
                }
            }
        }
    }

    /**
     * Forwards the owner to the include, so its LiveData bindings observe under the same
     * lifecycle.
     */
    public override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        (toolbarLayout as ScanProgressBinding).setLifecycleOwner(lifecycleOwner)
    }

    companion object {
        /**
         * Describes one included layout under root slot 0: the tag scanner_load, stored at binding
         * index 5 and inflated from R.layout.scanner_load.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(8)

        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sIncludes.setIncludes(0, arrayOf("scanner_load"), intArrayOf(5), intArrayOf(R.layout.scanner_load))
            sViewsWithIds.put(R.id.toolbar, 6)
            sViewsWithIds.put(R.id.type_txt, 7)
        }
    }
}
