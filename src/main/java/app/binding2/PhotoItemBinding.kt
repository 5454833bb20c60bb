/*
 * Binds one photo item. count is loaded into an image through Glide, selected picks one of two
 * loading texts, and a click on the icon view cancels the photo screen's running job. Setters OR
 * bits 0x1 for count, 0x2 for state and 0x4 for selected into mDirtyFlags and request a rebind;
 * invalidateAll sets 0x8, which every block's mask includes. Nothing is observed, so onFieldChange
 * never asks for a rebind.
 */
package app.binding2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.callback.ClickHandler
import app.callback.ClickListener
import app.photo.PhotoDetailsListener
import com.bumptech.glide.Glide
import pro.clean.greatful.cleaner.R
import scan.PhotoListener

/**
 * Slot 1 goes to the superclass as iconView, and init reads slots 0, 2 and 3.
 */
class PhotoItemBinding private constructor(container: DataBindingComponent?, root:View, bindings: Array<Any?>) : ImageStateBinding(container, root, bindings[1] as ImageView),
    ClickHandler {
    /**
     * The -1 start value is overwritten by invalidateAll in init, leaving only 0x8.
     */
    var mDirtyFlags = -1L
    val mClickListener:ClickListener
    val mImageView: ImageView
    val mLoadingTxt: TextView

    /**
     * Four slots, no includes and no views known only by id.
     */
    constructor(root: View, container: DataBindingComponent?) :
        this(container, root, ViewDataBinding.mapBindings(container, root, 4, null, null))

    override fun executeBindings() {
        var dirtyFlags: Long
        // Takes the bits and clears them under the lock, so a setter called during the pass
        // triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val count = count
        val selected = selected
        var countValue = 0
        var loadingText:String?=null
        var selectedValue =
            false
        // Mask 0x9 means count changed or a full rebind. A null count unboxes to 0.
        if (dirtyFlags and 0x9L != 0L) {
            countValue = ViewDataBinding.safeUnbox(count)
        }
        // A null or false selected picks the clean text, and true picks the compression text.
        if (dirtyFlags and 0xcL != 0L) {
            selectedValue =
                ViewDataBinding.safeUnbox(selected)

            if (selectedValue) {

                dirtyFlags = dirtyFlags or 0x20L
            } else {

                dirtyFlags = dirtyFlags or 0x10L
            }
            loadingText = if(selectedValue){
                mLoadingTxt.resources.getString(R.string.loading_compression_txt)
            }else{
                mLoadingTxt.resources.getString(R.string.loading_clean_txt)
            }
        }

        // The listener never changes, so it is attached only on a full rebind.
        if (dirtyFlags and 0x8L != 0L) {
            iconView.setOnClickListener(mClickListener)
        }

        if (dirtyFlags and 0x9L != 0L) {
            var app=mImageView.context
            // Glide's Int overload takes a resource id, so count is used here as a drawable id.
            Glide.with(app).load(countValue).into(mImageView)
        }

        if (dirtyFlags and 0xcL != 0L) {
            TextViewBindingAdapter.setText(mLoadingTxt, loadingText)
        }
    }

    /**
     * There are no included layouts, so only this binding's own bits count.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8
        }
        requestRebind()
    }

    /**
     * 19, 8 and 22 select count, state and selected. Any other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            19 -> setCount(variable as Int?)
            8 -> setState(variable as PhotoListener?)
            22 -> setSelected(variable as Boolean?)
            else -> return false
        }
        return true
    }


    /**
     * No mask tests bit 0x2, so state is read only when the icon is clicked.
     */
    override fun setState(state:PhotoListener?) {
        this.state=state
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2L
        }
        notifyPropertyChanged(8)
        super.requestRebind()
    }

    override fun setCount(count:Int?) {
        this.count=count
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        notifyPropertyChanged(19)
        super.requestRebind()
    }

    override fun setSelected(selected:Boolean?) {
        this.selected=selected
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4L
        }
        notifyPropertyChanged(22)
        super.requestRebind()
    }

    /**
     * No observable fields are registered, so there is never a field change to handle.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }


    init {
        iconView.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        mImageView = bindings[2] as ImageView
        mImageView.setTag(null)
        mLoadingTxt = bindings[3] as TextView
        mLoadingTxt.setTag(null)
        setRootTag(root)
        // Id 1 comes back to onClick, which does not check it.
        mClickListener = ClickListener(this, 1)
        invalidateAll()
    }

    // Stops the running job of the photo screen
    override fun onClick(id:Int) {
        // A null state makes the click do nothing.
        state?.run{
            // The cast throws if state is not also a PhotoDetailsListener. isProcessing (the loading
            // panel) is cleared first; with no running job, nothing else changes.
            val activity = (this as PhotoDetailsListener).activity
            activity.mViewModel.isProcessing.set(false)
            val job=activity.mViewModel.scanJob
            job?.cancel()
        }
    }
}
