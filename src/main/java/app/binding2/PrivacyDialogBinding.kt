/*
 * Binds a dialog built around a checkbox and four clickable texts, with an OptionItem model that
 * holds the dialog. Listeners are attached once on a full rebind (bit 0x2). Setting the model only
 * marks bit 0x1, which no block tests, so the model is read when a click arrives. onClick branches
 * on the id each ClickListener was created with: ids 1 and 2 pass the dialog's context and a fixed
 * address string to another call, 3 dismisses, and 4 stores preferences, notifies the dialog's
 * listener and dismisses.
 */
package app.binding2

import android.util.SparseIntArray
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.callback.ClickHandler
import app.callback.ClickListener
import app.dialog.OptionItem
import app.prefs.SpUtils
import app.prefs.SpUtilsProvider
import appinfo.AppInfoUtils
import pro.clean.greatful.cleaner.R

/**
 * Slots 3, 10 and 4 go to the superclass. Slot 10 is check_view, found through the id table.
 */
class PrivacyDialogBinding private constructor(
    container: DataBindingComponent?,
    root:View,
    bindings: Array<Any?>
) :CheckableTextBinding(container,root,bindings[3] as TextView,bindings[10] as CheckBox,bindings[4] as TextView),
    ClickHandler {
    /**
     * The -1 start value is overwritten by invalidateAll in init, leaving only 0x2.
     */
    var mDirtyFlags = -1L
    val mDismissCallback:ClickListener
    val mPrivacyTxtCallback:ClickListener
    val mAgreeCallback:ClickListener
    val mPolicyTxtCallback:ClickListener
    val mPolicyTxt: TextView
    val mPrivacyTxt: TextView

    /**
     * Twelve slots: 0 to 4 come from tags and 5 to 11 from the id table.
     */
    constructor(root: View, container: DataBindingComponent?) :
        this(container, root, ViewDataBinding.mapBindings(container, root, 12, sIncludes, sViewsWithIds))

    override fun executeBindings() {
        val dirtyFlags: Long
        // Takes the bits and clears them under the lock before the listener block reads them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // Dismiss (id 3) goes on titleView and agree (id 4) on subtitleView; the two other texts
        // carry ids 1 and 2.
        if (dirtyFlags and 0x2L != 0L) {
            titleView.setOnClickListener(mDismissCallback)
            subtitleView.setOnClickListener(mAgreeCallback)
            mPrivacyTxt.setOnClickListener(mPrivacyTxtCallback)
            mPolicyTxt.setOnClickListener(mPolicyTxtCallback)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        // Assigns instead of ORing, so only the listener bit is left for the next pass.
        synchronized(this) { mDirtyFlags = 0x2L }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            7 -> setModel(variable as OptionItem?)
            else -> return false
        }
        return true
    }


    /**
     * The pass requested here skips the listener block unless 0x2 is also set, so onClick always
     * reads the current model.
     */
    override fun setModel(model:OptionItem?) {
        this.model = model
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(7)
        super.requestRebind()
    }

    /**
     * No observable fields are registered, so there is never a field change to handle.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }


    companion object {
        /**
         * No included layouts, so mapBindings gets null for the include table.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        val sViewsWithIds = SparseIntArray()

         init {
            sViewsWithIds.put(R.id.cons, 5)
            sViewsWithIds.put(R.id.title, 6)
            sViewsWithIds.put(R.id.scrollView, 7)
            sViewsWithIds.put(R.id.content_txt, 8)
            sViewsWithIds.put(R.id.agree_layout, 9)
            sViewsWithIds.put(R.id.check_view, 10)
            sViewsWithIds.put(R.id.img, 11)
        }
    }

    init {
        titleView.setTag(null)
        subtitleView.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        mPrivacyTxt = bindings[1] as TextView
        mPrivacyTxt.setTag(null)
        mPolicyTxt = bindings[2] as TextView
        mPolicyTxt.setTag(null)
        setRootTag(root)
        // These ids are the ones onClick branches on.
        mPrivacyTxtCallback = ClickListener(this, 1)
        mDismissCallback = ClickListener(this, 3)
        mAgreeCallback = ClickListener(this, 4)
        mPolicyTxtCallback = ClickListener(this, 2)
        invalidateAll()
    }

    // 1 and 2 open the policy pages, 3 closes the dialog, 4 accepts it
    override fun onClick(id:Int) {
        when (id) {
            1 -> {
                // With a null model, the click does nothing.
                val vm = model
                if (vm != null) {
                    com.bumptech.glide.g_2.v(vm.dialog.context, "https://www.lorlebex.com/privacy-policy")
                }
            }
            2 -> {
                val vm = model
                if (vm != null) com.bumptech.glide.g_2.v(vm.dialog.context,
                    "https://app.example/privacy-policy")
            }
            3 -> {
                model?.dialog?.dismiss()
            }
            4 -> {
                model?.run {
                    // A binding of some other type would make this cast throw; a null binding
                    // skips the checkbox step.
                    val checkableText=dialog.binding as CheckableTextBinding?

                    if(checkableText!=null && checkableText.checkBox!=null &&checkableText.checkBox.isChecked){
                        SpUtils.putBoolean2(SpUtilsProvider.getSpUtils(), "virus_first_hint", true)
                    }
                    // Runs whether or not the box is checked, passing the current version code
                    // with the key version_code.
                    SpUtilsProvider.getSpUtils().putInt2(AppInfoUtils.getVersionCode(dialog.context),"version_code")
                    // Both preference writes finish before the listener's onConfirm runs, and the
                    // dialog is dismissed last.
                    dialog.listener?.onConfirm()
                    com.bumptech.glide.d.t(dialog.content + "_try_now")
                    dialog.dismiss()
                }
            }
        }
    }
}
