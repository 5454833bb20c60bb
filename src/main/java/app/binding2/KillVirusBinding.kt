/*
 * Binds a virus-list screen: a RecyclerView showing the adapter, and a count text that starts
 * removing the found virus files when tapped. setAdapter and setState record dirty bits and
 * request a rebind. executeBindings clears the bits under a lock, attaches the click callback only
 * after a full invalidation, and sets the adapter whenever it or an invalidation is pending. The
 * state is never shown in a view; onClick uses it to reach the scanning activity and its view
 * model.
 */
package app.binding2

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.callback.ClickHandler
import app.callback.ClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pro.clean.greatful.cleaner.R
import pro.clean.greatful.cleaner.ui.adapter.virus.VirusAdapter
import pro.clean.greatful.cleaner.ui.virus.VirusModel
import scan.ScanState
import virus.scan.VirusScanActionListener
import virus.scan.removeVirusFiles

class KillVirusBinding(root: View, component: DataBindingComponent?): VirusListBinding(
    root,
    bindings(root, component)[2] as TextView,
    component
), ClickHandler {
    /**
     * Bit 0x1 marks a new adapter, 0x2 a new state and 0x4 a full invalidation.
     */
    var mDirtyFlags: Long = -1
    val mCallback: ClickListener

    val recyclerView: RecyclerView

    init{
        val bindings: Array<Any?> = bindings(root, component)
        this.countText.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        this.recyclerView = (bindings[1] as RecyclerView).apply {
            setTag(null)
        }
        setRootTag(root)
        // The id 1 comes back as sourceId, and onClick treats every id the same way.
        mCallback = ClickListener(this, 1)
        invalidateAll()
    }

    override fun onClick(sourceId: Int) {
        val pendingVirusItem = state
        if (pendingVirusItem != null) {
            // The click only does work when the state object also implements
            // VirusScanActionListener, which is how it reaches the activity, its view model and
            // its file list.
            val activity = pendingVirusItem as VirusScanActionListener
            val virusModel = activity.activity.mViewModel
            // The iterator is taken on the calling thread, before the removal moves to the IO
            // dispatcher. It runs over the found files, from which the list is rebuilt afterwards.
            val iterator = activity.activity.fileInfos.iterator()
            // The flag keeps repeated taps from starting the removal twice
            if (!virusModel.isAutoRefresh) {
                virusModel.isAutoRefresh = true
                virusModel.viewModelScope.launch(Dispatchers.IO) {
                    removeVirusFiles(iterator, virusModel, activity.activity)
                }
            }
        }
    }

    override fun setAdapter(adapter: VirusAdapter?) {
        this.adapter = adapter
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(1)
        super.requestRebind()
    }

    public override fun executeBindings() {
        var j: Long
        synchronized(this) {
            j = mDirtyFlags
            mDirtyFlags = 0
        }
        val adapter = this.adapter
        // Only invalidateAll sets 0x4, so the listener is attached on a full rebind and not on
        // each adapter or state change.
        if ((j and 0x4L) != 0L) {
            this.countText.setOnClickListener(mCallback)
        }
        // Mask 0x5 covers the adapter and invalidation bits: j = 0x2 from setState alone gives 0
        // and leaves the adapter as it is, while j = 0x1 sets it.
        if ((j and 0x5L) != 0L) {
            this.recyclerView.setAdapter(adapter)
        }
    }

    override fun setState(state: ScanState?) {
        this.state = state
        synchronized(this) {
            // This bit is recorded, but no step in executeBindings checks it.
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(8)
        super.requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Replaces the pending bits with 0x4, which both masks in executeBindings cover.
            mDirtyFlags = 0x4L
        }
        super.requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        var z = true
        // Ids 1 and 8 match the ids passed to notifyPropertyChanged in setAdapter and setState;
        // any other id returns false.
        if (1 == variableId) {
            setAdapter(value as VirusAdapter?)
        } else if (8 == variableId) {
            setState(value as ScanState?)
        } else {
            z = false
        }
        return z
    }

    companion object {
        // Views that have ids but no bound variables, keyed to their binding indexes
        val sViewsWithIds = SparseIntArray()

        private fun bindings(
            root: View,
            component: DataBindingComponent?
        ): Array<Any?> {
            // Six slots: warn_img, wran_txt and safe_txt fill slots 3 to 5 by id, and slot 2
            // becomes countText.
            return ViewDataBinding.mapBindings(component, root, 6, null, sViewsWithIds)
        }

        init {
            sViewsWithIds.put(R.id.warn_img, 3)
            sViewsWithIds.put(R.id.wran_txt, 4)
            sViewsWithIds.put(R.id.safe_txt, 5)
        }
    }
}
