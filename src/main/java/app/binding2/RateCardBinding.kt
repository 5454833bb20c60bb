/*
 * Binds a settings card to a MainViewModel: two text views, a native ad in the card container, and
 * a rate entry that hides once the model's isScored is true. Observable-field callbacks and
 * setVariable only OR bits into mDirtyFlags. executeBindings takes and clears those bits under the
 * lock and updates only the views whose masks match. Three ClickListeners send taps on privacy,
 * about and rate back to onClick, which reaches the fragment through the FragmentHolder kept in
 * dataObject.
 */
package app.binding2

import scene.AdScene
import android.app.Dialog
import android.content.Intent
import android.util.SparseIntArray
import android.view.View
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter

import pro.clean.greatful.cleaner.R
import pro.clean.greatful.cleaner.ui.main.MainViewModel
import pro.clean.greatful.cleaner.ui.my.AboutAc
import app.dialog.RateDialog
import app.action.FragmentAction
import app.ads.view.AdViewUtils
import adunit.AdUnit
import app.callback.ClickHandler
import app.callback.ClickListener
import ui.my.FragmentHolder
import ads.manager.AdSize2
import androidx.databinding.ObservableField

class RateCardBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : BaseLayoutBinding(
    component, view, 5, bindings[6] as CardView?, bindings[1] as TextView?, bindings[7] as TextView?
), ClickHandler {

    /**
     * mapBindings fills 8 slots with no includes. Slots 0 and 2 to 5 are kept here, while 1, 6 and
     * 7 are passed to the superclass.
     */
    constructor(view: View, component: DataBindingComponent?) :
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, null, sViewsWithIds))

    /**
     * Bits: 0x1 to 0x10 are the five observed fields (local ids 0 to 4), 0x20 is viewModel, 0x40
     * is dataObject and 0x80 is set by invalidateAll. No mask below contains 0x40, because the
     * holder is read only when a tap arrives.
     */
    @JvmField
    var mDirtyFlags: Long = -1L

    @JvmField
    val titleView: TextView

    @JvmField
    val privacyView: TextView

    @JvmField
    val aboutView: TextView

    @JvmField
    val rateView: TextView

    @JvmField
    val privacyClickListener: ClickListener

    @JvmField
    val aboutClickListener: ClickListener

    @JvmField
    val rateClickListener: ClickListener

    /**
     * Clears each view's layout tag before the root tag is set and the first pass is requested.
     */
    init {
        (containerView as CardView).setTag(null)
        textView.setTag(null)
        val titleContainerView = bindings[0] as ConstraintLayout?
        titleContainerView!!.setTag(null)
        titleView = bindings[2] as TextView
        titleView.setTag(null)
        privacyView = bindings[3] as TextView
        privacyView.setTag(null)
        aboutView = bindings[4] as TextView
        aboutView.setTag(null)
        rateView = bindings[5] as TextView
        rateView.setTag(null)
        setRootTag(view)
        // These ids map to onClick: 1 privacy, 2 about, 3 rate.
        privacyClickListener = ClickListener(this, 1)
        aboutClickListener = ClickListener(this, 2)
        rateClickListener = ClickListener(this, 3)
        // Leaves only 0x80, which every mask below includes, so the first pass binds all views and
        // attaches the listeners.
        invalidateAll()
    }

    /**
     * Example: a change to sizeText sets 0x2, so only the 0xbf outer test and the 0xa2 block pass,
     * and textView is rewritten. A new viewModel sets 0x20, and every model block runs.
     */
    public override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val model = viewModel as MainViewModel?
        var infoText: String? = null
        var headerText: String? = null
        var adSize: AdSize2? = null
        var adContent: AdUnit? = null
        var adPlacement: AdScene? = null
        var viewVisibility = 0
        if (dirtyFlags and 0xbfL != 0L) {
            if (dirtyFlags and 0xa1L != 0L) {
                val infoTextField = model?.unitText
                updateRegistration(0, infoTextField)
                infoText = infoTextField?.get()
            }
            if (dirtyFlags and 0xa2L != 0L) {
                val headerTextField = model?.sizeText
                updateRegistration(1, headerTextField)
                headerText = headerTextField?.get()
            }
            // adUnit and currentPage are registered under ids 2 and 3 and share mask 0xac. A
            // change to either one rereads both, along with the unregistered priority.
            if (dirtyFlags and 0xacL != 0L) {
                val adContentField = model?.adUnit
                val adPlacementField = model?.currentPage
                adSize = model?.priority
                updateRegistration(2, adContentField)
                updateRegistration(3, adPlacementField)
                adContent = adContentField?.get()
                adPlacement = adPlacementField?.get()
            }
            val rateFlags = dirtyFlags and 0xb0L
            if (rateFlags != 0L) {
                val rateHiddenField = model?.isScored
                updateRegistration(4, rateHiddenField)
                val safeUnbox = ViewDataBinding.safeUnbox(rateHiddenField?.get())
                if (rateFlags != 0L) {
                    if (safeUnbox) {
                        dirtyFlags = dirtyFlags or 512L
                    } else {
                        dirtyFlags = dirtyFlags or 256L
                    }
                }
                // A null isScored unboxes to false, so the rate entry stays visible until the
                // model marks it as scored.
                viewVisibility = if (safeUnbox) View.GONE else View.VISIBLE
            }
        }
        // The ad is shown only when size, placement and content are all non-null. Otherwise
        // nothing is called, and the container keeps its current content.
        if (dirtyFlags and 0xacL != 0L && adSize != null && adPlacement != null && adContent != null) {
            AdViewUtils.showNativeAd(containerView as CardView, adSize, adPlacement, adContent)
        }
        if (dirtyFlags and 0xa2L != 0L) {
            TextViewBindingAdapter.setText(textView, headerText)
        }
        if (dirtyFlags and 0xa1L != 0L) {
            TextViewBindingAdapter.setText(titleView, infoText)
        }
        // Listeners are attached only on a full invalidate pass, since they never change after
        // init.
        if (dirtyFlags and 0x80L != 0L) {
            privacyView.setOnClickListener(privacyClickListener)
            aboutView.setOnClickListener(aboutClickListener)
            rateView.setOnClickListener(rateClickListener)
        }
        if (dirtyFlags and 0xb0L != 0L) {
            rateView.visibility = viewVisibility
        }
    }

    /**
     * This layout has no included bindings, so only this binding's own bits count.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) { if (mDirtyFlags == 0L) return false }
        return true
    }

    /**
     * Overwrites any pending bits with 0x80, which covers every block.
     */
    override fun invalidateAll() {
        synchronized(this) { mDirtyFlags = 0x80L }
        requestRebind()
    }

    /**
     * Local ids match the first argument of updateRegistration in executeBindings. A true return
     * asks the framework to rebind.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeModelInfoText(`object` as ObservableField<*>?, fieldId)
            1 -> return onChangeModelHeaderText(`object` as ObservableField<*>?, fieldId)
            2 -> return onChangeModelAdContent(`object` as ObservableField<*>?, fieldId)
            3 -> return onChangeModelAdPlacement(`object` as ObservableField<*>?, fieldId)
            4 -> return onChangeModelRateHidden(`object` as ObservableField<*>?, fieldId)
        }
        return false
    }

    private fun onChangeModelInfoText(infoText: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1L }
            return true
        }
        return false
    }

    private fun onChangeModelHeaderText(headerText: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x2L }
            return true
        }
        return false
    }

    private fun onChangeModelAdContent(adContent: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x4L }
            return true
        }
        return false
    }

    private fun onChangeModelAdPlacement(adPlacement: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x8L }
            return true
        }
        return false
    }

    private fun onChangeModelRateHidden(rateHidden: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x10L }
            return true
        }
        return false
    }

    /**
     * Id 38 sets the view model and id 8 the FragmentHolder; each marks its bit and requests a
     * rebind. Any other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (38 == variableId) {
            viewModel = variable as MainViewModel?
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x20L }
            notifyPropertyChanged(38)
            super.requestRebind()
        } else if (8 == variableId) {
            dataObject = variable as FragmentHolder?
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x40L }
            notifyPropertyChanged(8)
            super.requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    // callback impls
    override fun onClick(sourceView: Int) {
        // When no FragmentHolder has been set, each case does nothing.
        when (sourceView) {
            1 -> {
                val listener = dataObject as FragmentHolder?
                if (null != listener) {
                    val context = listener.fragment.context
                    // A fragment with no context yields null here, and the tap is ignored.
                    if (context != null) {
                        // opens the privacy policy page
                        com.bumptech.glide.g_2.v(context, "https://policy.example/privacy-policy")
                    }
                }
            }
            2 -> {
                val listener = dataObject as FragmentHolder?
                if (null != listener) {
                    val fragment = listener.fragment
                    val context = fragment.context
                    if (context != null) {
                        // Starts AboutAc from the fragment's own context; a detached fragment
                        // skips the call.
                        context.startActivity(Intent(context, AboutAc::class.java))
                    }
                }
            }
            3 -> {
                val listener = dataObject as FragmentHolder?
                if (null != listener) {
                    com.bumptech.glide.d.t("rate_my_click")
                    val fragment = listener.fragment
                    val activity = fragment.activity
                    // The dialog needs the hosting activity, so a fragment without one gets no
                    // dialog. RateDialog receives a FragmentAction that holds the fragment and 1.
                    val dialog: Dialog? = if (activity != null) {
                        RateDialog(activity, FragmentAction(fragment, 1))
                    } else {
                        null
                    }
                    dialog?.show()
                }
            }
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            // Only the view with id txt is found by id; it goes to slot 7, which is passed to the
            // superclass.
            sViewsWithIds.put(R.id.txt, 7)
        }
    }
}
