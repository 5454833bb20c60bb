/*
 * Binds the app details screen: a view model supplies a date text and a permission flag, a tab
 * listener and a list adapter arrive as variables, and a handler object receives the two clicks.
 * setVariable and onFieldChange only OR bits into dirtyFlags and request a rebind. executeBindings
 * later takes the flags under the lock and updates just the views whose bits are set. The 0x40 bit
 * set by invalidateAll in init makes the first pass wire every view, and onClick reads the handler
 * at click time.
 */
package app.binding2

import android.app.Dialog
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.RecyclerView
import app.callback.ClickHandler
import app.callback.ClickListener
import app.dialog.ChoiceDialog
import app.usage.AppDetailsHandler
import app.usage.AppDetailsStateUpdater
import app.usage.AppDetailsTabListener
import com.google.android.material.tabs.TabLayout
import pro.clean.greatful.cleaner.R
import pro.clean.greatful.cleaner.ui.adapter.AppDetailAdapter
import pro.clean.greatful.cleaner.ui.battery.AppDetailsViewModel

/**
 * mapBindings fills a ten-slot os array from tagged views and the ids in sViewsWithIds, and each
 * slot is cast here to the view type the layout holds there.
 */
class AppDetailsBinding private constructor(component: DataBindingComponent?, view: View, os: Array<Any?>) :
    MultiLayoutBinding(
        component,
        view,
        os[9] as ImageView,
        os[4] as TextView,
        os[2] as TabLayout,
        os[3] as RelativeLayout,
        os[7] as RelativeLayout,
        os[8] as TextView,
        os[5] as RecyclerView

    ), ClickHandler {

    /**
     * Bits: 1 todayText, 2 isPermissionGranted, 4 handler (id 8), 8 tab listener (id 2), 0x10 view
     * model (id 38), 0x20 adapter (id 1), 0x40 full invalidate. No view depends on the handler
     * bit, and init replaces the -1 with 0x40.
     */
    var dirtyFlags: Long = -1
    /**
     * Kept so a later bind can remove the previous listener before adding the new one; otherwise
     * each rebind would leave another listener attached.
     */
    private var boundTabListener: AppDetailsTabListener? = null
    val calendarImage: ImageView
    val contentLayout: LinearLayout
    val backClickListener: ClickListener
    val dialogClickListener: ClickListener

    public override fun executeBindings() {
        var l: Long
        // The setters take the same lock, so a change that arrives during this pass sets fresh
        // bits and causes another pass instead of being lost.
        synchronized(this) {
            l = dirtyFlags
            dirtyFlags = 0L
        }
        val customizable = dataObjectD as AppDetailsTabListener?
        val service = layoutRoot as AppDetailsViewModel?
        val adapter = layoutSecondary as AppDetailAdapter?
        var view: String? = null

        val booleanValue: Boolean? = null
        // 0x51 means todayText, the view model or a full invalidate. updateRegistration slot 0
        // moves the observer to the current field, so later changes to it reach onFieldChange with
        // id 0.
        if ((0x51L and l) != 0L) {
            var obj: ObservableField<String>? = null
            if (service != null) {
                obj = service.todayText
            }
            this.updateRegistration(0, obj)
            view = if (obj != null) obj.get() else null
        }
        val l3 = 0x52L and l
        var visibility: Int? = null
        if (l3 != 0L) {
            var obj: ObservableField<Boolean>? = null
            if (service != null) {
                obj = service.isPermissionGranted
            }
            this.updateRegistration(1, obj)
            val canShow = if (obj != null) obj.get() ?: booleanValue else booleanValue
            val safeUnbox: Boolean = ViewDataBinding.safeUnbox(canShow)
            if (l3 != 0L) {
                l = if (safeUnbox) {
                    l or 0x100L
                } else {
                    l or 0x80L
                }
            }
            // Granted true gives 8 (View.GONE) and hides contentLayout, while false or null gives
            // 0 (View.VISIBLE). Example: isPermissionGranted becomes true, bit 2 is set, this pass
            // computes 8 and contentLayout disappears.
            var v = 0
            if (safeUnbox) {
                v = 8
            }
            visibility = v
        }

        if ((0x51L and l) != 0L) {
            TextViewBindingAdapter.setText(this.nameText, view)
        }
        if ((0x40L and l) != 0L) {
            this.calendarImage.setOnClickListener(this.backClickListener)
            this.panelView.setOnClickListener(this.dialogClickListener)
        }
        if ((l and 0x52L) != 0L) {
            contentLayout.setVisibility(visibility!!)
        }
        if ((l and 0x48L) != 0L) {
            // Adds the two usage tabs and the tab selection listener
            val tabLayout = this.closeView as TabLayout
            val listener = customizable!!
            // Tabs are added only while the layout is empty, so a rebind for a new listener does
            // not duplicate them. The tabCount == 0 argument selects the first tab and leaves the
            // second unselected.
            if (tabLayout.tabCount == 0) {
                val activateTab = tabLayout.newTab()
                activateTab.setText("Activate")
                tabLayout.addTab(activateTab, tabLayout.tabCount == 0)
                val lightUpTab = tabLayout.newTab()
                lightUpTab.setText("Light up time")
                tabLayout.addTab(lightUpTab, tabLayout.tabCount == 0)
            }
            boundTabListener?.let { tabLayout.removeOnTabSelectedListener(it) }
            tabLayout.addOnTabSelectedListener(listener)
            boundTabListener = listener
            tabLayout.setTabRippleColor(null)
        }
        // 0x60 means the adapter bit or a full invalidate, and a null adapter is passed straight
        // to setAdapter.
        if ((l and 0x60L) != 0L) {
            (this.progressBar as RecyclerView).setAdapter(adapter)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (dirtyFlags != 0L) true else false
        }
    }

    /**
     * Replaces the flags with 0x40 instead of OR-ing, because every mask in executeBindings
     * contains 0x40.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x40
        }
        requestRebind()
    }

    /**
     * i is the registration slot (0 todayText, 1 isPermissionGranted) and i2 the changed field id.
     * Only i2 == 0, a whole-value change, marks a bit and returns true so a rebind follows.
     */
    public override fun onFieldChange(i: Int, obj: Any?, i2: Int): Boolean {
        var z1 = false
        if (i != 0) {
            if (i != 1) {
                return false
            }
            if (i2 == 0) {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 2
                    z1 = true
                }
            }
            return z1
        }
        if (i2 == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1
                z1 = true
            }
        }
        return z1
    }

    /**
     * Routes ids 8, 2, 38 and 1 to their fields and bits. Any other id returns false without
     * notifying or rebinding.
     */
    override fun setVariable(i: Int, obj: Any?): Boolean {
        var z = true
        if (8 == i) {
            dataObjectC = obj as AppDetailsHandler?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 4
            }
        } else if (2 == i) {
            dataObjectD = obj as AppDetailsTabListener?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 8
            }
        } else if (38 == i) {
            layoutRoot = obj as AppDetailsViewModel?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 16
            }
        } else if (1 == i) {
            layoutSecondary = obj as AppDetailAdapter?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 32
            }
        } else {
            z = false
        }
        if (z) {
            notifyPropertyChanged(i)
            requestRebind()
        }
        return z
    }

    /**
     * Clearing the tags drops the markers mapBindings read. The listeners are created before
     * invalidateAll so the first pass can attach them.
     */
    init {
        nameText.setTag(null as Any?)
        (os[0] as ConstraintLayout).setTag(null as Any?)
        calendarImage = os[1] as ImageView
        calendarImage.setTag(null as Any?)
        contentLayout = os[6] as LinearLayout
        contentLayout.setTag(null as Any?)
        (closeView as TabLayout).setTag(null as Any?)
        (panelView as RelativeLayout).setTag(null as Any?)
        (progressBar as RecyclerView).setTag(null as Any?)
        setRootTag(view)
        backClickListener = ClickListener(this, 1)
        dialogClickListener = ClickListener(this, 2)
        invalidateAll()
    }

    /**
     * With no handler set, both ids do nothing.
     */
    override fun onClick(i: Int) {
        val j: AppDetailsHandler?
        when (i) {
            1 -> {
                j = dataObjectC as AppDetailsHandler?
                if (j != null) {
                    j.appDetailsAc.onBackPressed()
                }
            }
            2 -> {
                j = this.dataObjectC as AppDetailsHandler?
                if (j != null) {
                    val activity = j.appDetailsAc
                    // The dialog is created once and kept on the activity, so later clicks reuse
                    // the same dialog and its AppDetailsStateUpdater.
                    if (activity.choiceDialog == null) {
                        activity.choiceDialog = ChoiceDialog(activity, AppDetailsStateUpdater(activity))
                    }
                    val dialog: Dialog? = activity.choiceDialog
                    if (dialog != null) {
                        dialog.show()
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Views found by id instead of binding tag, with their os slots: toolbar 7, type_txt 8,
         * calendar_img 9.
         */
        val sViewsWithIds: SparseIntArray


        init {
            val sparseIntArray = SparseIntArray()
            sViewsWithIds = sparseIntArray
            sparseIntArray.put(R.id.toolbar, 7)
            sViewsWithIds.put(R.id.type_txt, 8)
            sViewsWithIds.put(R.id.calendar_img, 9)
        }
    }

    constructor(
        view: View,
        component: DataBindingComponent?
    ) : this(
        component,
        view, mapBindings(component, view, 10, null as ViewDataBinding.IncludedLayouts?, sViewsWithIds)
    )
}
