/*
 * Binds the main screen's drawer layout to a MainViewModel and a MainActivityHandler through the
 * data binding runtime. Four observable fields of the view model are registered in slots 0–3, and
 * each change sets one bit in mDirtyFlags. requestRebind later leads to executeBindings, which
 * takes and clears the flags under the lock and updates only the views whose mask matches. Click
 * listeners are created once and report an event id to onClick, which looks up the navigator at
 * that moment and calls into its activity or view model.
 */
package app.binding2

import android.util.SparseIntArray
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.drawerlayout.widget.DrawerLayout
import util.CheckBoxUtils
import app.callback.ClickHandler
import app.callback.ClickListener
import ads.manager.Logger2
import ui.main.callbacks.MainActivityHandler
import androidx.databinding.ObservableField
import pro.clean.greatful.cleaner.R
import pro.clean.greatful.cleaner.ui.main.MainViewModel
import pro.clean.greatful.cleaner.ui.my.AboutAc

/**
 * Takes the 20-slot view array from mapBindings. Ten slots go to the base binding's constructor
 * and the rest are cast here. Slots 16–19 are filled through sViewsWithIds, and the lower slots
 * come from the layout's binding tags.
 */
class MainDrawerBinding private constructor(
    component: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>,
) : MainActivityBinding(
    component,
    root,
    bindings[16] as CardView?,
    bindings[11] as ImageView?,
    bindings[1] as DrawerLayout?,
    bindings[3] as ImageView?,
    bindings[5] as ImageView?,
    bindings[7] as ImageView?,
    bindings[9] as ImageView?,
    bindings[18] as FrameLayout?,
), ClickHandler {
    /**
     * Bits 0x1–0x8 stand for the observed fields in registration slots 0–3, 0x10 for the view
     * model, 0x20 for the navigator and 0x40 for a full rebind. Starting at -1 sets every bit, so
     * hasPendingBindings is true until the init block's invalidateAll replaces the value with
     * 0x40.
     */
    var mDirtyFlags: Long = -1

    val menuIcon: ImageView
    val privacyText: TextView
    val aboutText: TextView
    val rateText: TextView
    val dividerView: View
    val homeItem: LinearLayout
    val cleanItem: LinearLayout
    val boostItem: LinearLayout
    val settingsItem: LinearLayout

    /**
     * Each listener carries the event id that onClick switches on, and the ids do not follow the
     * field numbers: mCallback12, for example, sends 5 and is set on menuIcon.
     */
    val mCallback9: ClickListener

    val mCallback5: ClickListener

    val mCallback12: ClickListener

    val mCallback10: ClickListener

    val mCallback8: ClickListener

    val mCallback6: ClickListener

    val mCallback4: ClickListener

    val mCallback3: ClickListener

    val mCallback11: ClickListener

    /**
     * Public entry point. mapBindings walks the inflated tree and returns an array indexed the way
     * the casts in the constructor and init block expect.
     */
    constructor(root: View, component: DataBindingComponent?) : this(
        component, root, ViewDataBinding.mapBindings(component, root, 20, null, sViewsWithIds)
    )

    /**
     * Clears the binding tags left on each bound view once mapping is done, then builds the
     * listeners and schedules the first pass.
     */
    init {
        // views the base binding does not keep are still type-checked
        bindings[19] as CardView?
        bindings[17] as LinearLayout?
        this.leftDrawer.setTag(null)
        this.mainDrawer.setTag(null)
        this.pageTitle.setTag(null)
        this.photoList.setTag(null)
        this.rightDrawer.setTag(null)
        this.scanAnim.setTag(null)
        (bindings[0] as LinearLayout).setTag(null)
        this.menuIcon = bindings[10] as ImageView
        this.menuIcon.setTag(null)
        this.privacyText = bindings[12] as TextView
        this.privacyText.setTag(null)
        this.aboutText = bindings[13] as TextView
        this.aboutText.setTag(null)
        this.rateText = bindings[14] as TextView
        this.rateText.setTag(null)
        this.dividerView = bindings[15] as View
        this.dividerView.setTag(null)
        this.homeItem = bindings[2] as LinearLayout
        this.homeItem.setTag(null)
        this.cleanItem = bindings[4] as LinearLayout
        this.cleanItem.setTag(null)
        this.boostItem = bindings[6] as LinearLayout
        this.boostItem.setTag(null)
        this.settingsItem = bindings[8] as LinearLayout
        this.settingsItem.setTag(null)
        // Tags the root so the binding can be found from its root view later.
        setRootTag(root)
        // listeners
        mCallback9 = ClickListener(this, 2)
        mCallback5 = ClickListener(this, 8)
        mCallback12 = ClickListener(this, 5)
        mCallback10 = ClickListener(this, 3)
        mCallback8 = ClickListener(this, 1)
        mCallback6 = ClickListener(this, 9)
        mCallback4 = ClickListener(this, 7)
        mCallback3 = ClickListener(this, 6)
        mCallback11 = ClickListener(this, 4)
        // Marks everything dirty with 0x40, so the first executeBindings reads all four fields and
        // attaches the click listeners.
        invalidateAll()
    }

    /**
     * Any set bit counts as pending, including the initial -1.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Assigns 0x40 instead of ORing it in, so earlier bits are dropped. This loses nothing,
     * because every mask executeBindings tests contains 0x40.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x40L
        }
        requestRebind()
    }

    /**
     * localFieldId is the slot given to updateRegistration (0 isDrawerOpen, 1 isScored, 2
     * notificationBannerVisible, 3 selectedTab) and maps to bit 1 shl slot. fieldId 0 is data
     * binding's id for a change of the whole value, so only that case marks a bit and returns
     * true. Any other slot or fieldId returns false and marks nothing.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                // every registered field is an ObservableField
                `object` as ObservableField<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1L
                    }
                    return true
                }
            }
            1 -> {
                `object` as ObservableField<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x2L
                    }
                    return true
                }
            }
            2 -> {
                `object` as ObservableField<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x4L
                    }
                    return true
                }
            }
            3 -> {
                `object` as ObservableField<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x8L
                    }
                    return true
                }
            }
        }
        return false
    }

    /**
     * Id 38 stores the view model and sets 0x10, which passes all four read masks, so every field
     * is re-read and re-registered. Id 8 stores the navigator and sets 0x20, which no test in
     * executeBindings checks, because onClick reads mNavigator only when a click happens. Unknown
     * ids return false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        if (38 == variableId) {
            this.mViewModel = variable as MainViewModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            notifyPropertyChanged(38)
            super.requestRebind()
        }
        else if (8 == variableId) {
            this.mNavigator = variable as MainActivityHandler?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            notifyPropertyChanged(8)
            super.requestRebind()
        }
        else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Copies and clears the flags inside the lock, so a change that arrives during the pass sets
     * fresh bits for the next pass instead of being lost. Values are computed first, and views are
     * written afterwards, each under its own mask.
     */
    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = this.mViewModel
        var drawerOpen = false
        var rateVisibility = 0
        var layerVisibility = 0
        var page0Selected = false
        var page1Selected = false
        var page2Selected = false
        var page3Selected = false

        // 0x5f covers the four field bits, the view model and the full-rebind bit. Each inner test
        // narrows this to one field plus 0x10 and 0x40.
        if (dirtyFlags and 0x5fL != 0L) {

            if (dirtyFlags and 0x51L != 0L) {
                // read viewModel.isDrawerOpen
                val viewModelIsDrawerOpen = viewModel?.isDrawerOpen
                // Registering moves the slot's listener onto the current observable. With a null
                // view model the value is null and the slot stays unregistered, and safeUnbox then
                // turns the null into false.
                updateRegistration(0, viewModelIsDrawerOpen)
                drawerOpen = ViewDataBinding.safeUnbox(viewModelIsDrawerOpen?.get() as Boolean?)
            }

            if (dirtyFlags and 0x52L != 0L) {
                // read viewModel.rateHidden
                val viewModelRateHidden = viewModel?.isScored
                updateRegistration(1, viewModelRateHidden)
                val rateHidden = ViewDataBinding.safeUnbox(viewModelRateHidden?.get() as Boolean?)
                dirtyFlags = dirtyFlags or (if (rateHidden) 0x400L else 0x200L)
                // Example: if isScored holds true, rateText and dividerView become GONE; if it
                // holds false or the field is null, they are shown.
                rateVisibility = if (rateHidden) View.GONE else View.VISIBLE
            }

            if (dirtyFlags and 0x54L != 0L) {
                // read viewModel.layerVisible
                val viewModelLayerVisible = viewModel?.notificationBannerVisible
                updateRegistration(2, viewModelLayerVisible)
                val layerVisible = ViewDataBinding.safeUnbox(viewModelLayerVisible?.get() as Boolean?)
                dirtyFlags = dirtyFlags or (if (layerVisible) 0x100L else 0x80L)
                // This works in the opposite sense to the rate flag: true shows leftDrawer and
                // menuIcon, while false or null hides them.
                layerVisibility = if (layerVisible) View.VISIBLE else View.GONE
            }

            if (dirtyFlags and 0x58L != 0L) {
                // read viewModel.selectedPage
                val viewModelSelectedPage = viewModel?.selectedTab
                updateRegistration(3, viewModelSelectedPage)
                // A null selectedTab unboxes to 0 and selects page 0. A value outside 0–3, such as
                // 5, leaves all four flags false.
                val selectedPage = ViewDataBinding.safeUnbox(viewModelSelectedPage?.get() as Int?)
                page1Selected = selectedPage == 1
                page2Selected = selectedPage == 2
                page3Selected = selectedPage == 3
                page0Selected = selectedPage == 0
            }
        }

        // Listeners are attached only on the full rebind; they never change afterwards, so later
        // passes skip this block.
        if (dirtyFlags and 0x40L != 0L) {
            this.leftDrawer.setOnClickListener(mCallback3)
            this.menuIcon.setOnClickListener(mCallback12)
            this.privacyText.setOnClickListener(mCallback4)
            this.aboutText.setOnClickListener(mCallback5)
            this.rateText.setOnClickListener(mCallback6)
            this.homeItem.setOnClickListener(mCallback8)
            this.cleanItem.setOnClickListener(mCallback9)
            this.boostItem.setOnClickListener(mCallback10)
            this.settingsItem.setOnClickListener(mCallback11)
        }

        if (dirtyFlags and 0x54L != 0L) {
            this.leftDrawer.setVisibility(layerVisibility)
            this.menuIcon.setVisibility(layerVisibility)
        }

        if (dirtyFlags and 0x51L != 0L) {
            val drawer = this.mainDrawer
            if (drawerOpen) {
                // Runs on every pass in which isDrawerOpen changed, so when code sets the field to
                // false (as event 9 does), the drawer is closed here.
                drawer.openDrawer(Gravity.START)
            } else {
                drawer.closeDrawer(Gravity.START)
            }
        }

        if (dirtyFlags and 0x58L != 0L) {
            // pageTitle, photoList, rightDrawer and scanAnim receive the checked state for pages
            // 0, 1, 2 and 3; exactly one is true when the page is within 0–3.
            CheckBoxUtils.setChecked(this.pageTitle, page0Selected)
            CheckBoxUtils.setChecked(this.photoList, page1Selected)
            CheckBoxUtils.setChecked(this.rightDrawer, page2Selected)
            CheckBoxUtils.setChecked(this.scanAnim, page3Selected)
        }

        if (dirtyFlags and 0x52L != 0L) {
            this.rateText.setVisibility(rateVisibility)
            this.dividerView.setVisibility(rateVisibility)
        }
    }

    /**
     * Every branch reads mNavigator at click time and does nothing when it is null. Ids 1–4 come
     * from homeItem, cleanItem, boostItem and settingsItem and select pages 0–3. Id 5 comes from
     * menuIcon, 6 from leftDrawer, 7 from privacyText, 8 from aboutText and 9 from rateText.
     */
    override fun onClick(eventId: Int) {
        when (eventId) {
            1 -> {
                // navigator != null
                val navigatorJavaLangObjectNull = this.mNavigator != null
                // navigator
                val navigator = this.mNavigator
                if (navigatorJavaLangObjectNull) {

                    navigator!!.selectPage(0)
                }
            }
            2 -> {
                // navigator != null
                val navigatorJavaLangObjectNull1 = this.mNavigator != null
                // navigator
                val navigator1 = this.mNavigator
                if (navigatorJavaLangObjectNull1) {

                    navigator1!!.selectPage(1)
                }
            }
            3 -> {
                // navigator != null
                val navigatorJavaLangObjectNull2 = this.mNavigator != null
                // navigator
                val navigator2 = this.mNavigator
                if (navigatorJavaLangObjectNull2) {

                    navigator2!!.selectPage(2)
                }
            }
            4 -> {
                // navigator != null
                val navigatorJavaLangObjectNull3 = this.mNavigator != null
                // navigator
                val navigator3 = this.mNavigator
                if (navigatorJavaLangObjectNull3) {

                    navigator3!!.selectPage(3)
                }
            }
            5 -> {
                // navigator != null
                val navigatorJavaLangObjectNull4 = this.mNavigator != null
                // navigator
                val navigator4 = this.mNavigator
                if (navigatorJavaLangObjectNull4) {

                    // Clearing the field triggers onFieldChange for slot 2. The next pass then
                    // hides leftDrawer and menuIcon, including the view that raised this click.
                    navigator4!!.activity.mViewModel.notificationBannerVisible.set(false)
                }
            }
            6 -> {
                // navigator != null
                val navigatorJavaLangObjectNull5 = this.mNavigator != null
                // navigator
                val navigator5 = this.mNavigator
                if (navigatorJavaLangObjectNull5) {

                    navigator5!!.activity.onLayerImageClick()
                }
            }
            7 -> {
                // navigator != null
                val navigatorJavaLangObjectNull6 = this.mNavigator != null
                // navigator
                val navigator6 = this.mNavigator
                if (navigatorJavaLangObjectNull6) {

                    com.bumptech.glide.g_2.v(navigator6!!.activity, "https://privacy.example/policy")
                }
            }
            8 -> {
                // navigator != null
                val navigatorJavaLangObjectNull7 = this.mNavigator != null
                // navigator
                val navigator7 = this.mNavigator
                if (navigatorJavaLangObjectNull7) {

                    Logger2.startActivity(navigator7!!.activity, AboutAc::class.java)
                }
            }
            9 -> {
                // navigator != null
                val navigatorJavaLangObjectNull8 = this.mNavigator != null
                // navigator
                val navigator8 = this.mNavigator
                if (navigatorJavaLangObjectNull8) {

                    val activity = navigator8!!.activity
                    // The drawer is closed by the next binding pass, through the isDrawerOpen
                    // observable, rather than directly here.
                    activity.mViewModel.isDrawerOpen.set(false)
                    com.bumptech.glide.d.t("rate_menu_click")
                    activity.showRateDialog()
                }
            }
        }
    }
    /**
     * Maps the four view ids that have no binding tags to slots 16–19 of the mapBindings array.
     */
    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.ad_container, 16)
            sViewsWithIds.put(R.id.nav_view, 17)
            sViewsWithIds.put(R.id.ll_frameLayout, 18)
            sViewsWithIds.put(R.id.ad_layer, 19)
        }
    }
}
