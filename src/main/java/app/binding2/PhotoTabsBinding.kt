/*
 * Binds the photo screen's counters, tab strip and picture list to a PhotoViewModel and four other
 * variables through the data binding runtime. setVariable stores each variable and sets its bit in
 * mDirtyFlags, and the four observable fields registered in slots 0–3 set bits 0x1–0x8 through
 * onFieldChange. executeBindings takes and clears the flags, formats counts into the three text
 * views, switches the list's layout manager on spanCount, and attaches the adapter and listeners.
 * onClick handles four event ids: it reads the PhotoHolder's fragment at click time and opens
 * grouped photo lists.
 */
package app.binding2

import android.util.Log
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.callback.ClickHandler
import app.callback.ClickListener
import navigation.PhotoDetailsLauncher
import androidx.databinding.ObservableField
import app.photo.PhotoHolder
import app.photo.PhotoSortMode
import app.photo.TabSelectedListener
import com.google.android.material.tabs.TabLayout
import pro.clean.greatful.cleaner.R
import pro.clean.greatful.cleaner.data.bean.DocumentInfo
import pro.clean.greatful.cleaner.ui.adapter.img.PicturesAdapter
import pro.clean.greatful.cleaner.ui.img.PhotoViewModel

/**
 * mapBindings returns an 11-slot array. Six views go to the base binding, the three count texts
 * are kept here, and slot 10 is filled through sViewsWithIds.
 */
class PhotoTabsBinding private constructor(
    component: DataBindingComponent?, root: View, bindings: Array<Any?>
) : PhotoActivityBinding(
    component, root,
    bindings[1] as LinearLayout?,
    bindings[6] as LinearLayout?,
    bindings[3] as LinearLayout?,
    bindings[5] as LinearLayout?,
    bindings[8] as TabLayout?,
    bindings[9] as RecyclerView?
), ClickHandler {
    /**
     * Bits: 0x1 photoCount, 0x2 selectedCount, 0x4 deletedCount, 0x8 spanCount, 0x10 view model,
     * 0x20 attach listener, 0x40 PhotoHolder, 0x80 tab listener, 0x100 adapter and 0x200 full
     * rebind. The value -1 marks everything until invalidateAll replaces it with 0x200.
     */
    var mDirtyFlags: Long = -1

    /**
     * Holds the listener last added to tabLayout, so that the next assignment can remove it before
     * adding its replacement.
     */
    private var mBoundTabListener: TabSelectedListener? = null

    val repeatCountText: TextView
    val screenshotCountText: TextView
    val recentCountText: TextView

    /**
     * Event ids sent to onClick: mCallback6 sends 1, mCallback4 sends 2, mCallback7 sends 3 and
     * mCallback5 sends 4.
     */
    val mCallback7: ClickListener

    val mCallback6: ClickListener

    val mCallback5: ClickListener

    val mCallback4: ClickListener

    constructor(root: View, component: DataBindingComponent?) : this(
        component, root, ViewDataBinding.mapBindings(component, root, 11, null, sViewsWithIds)
    )

    init {
        // the title view is not kept, only its type is checked
        bindings[10] as TextView?
        (bindings[0] as ConstraintLayout).setTag(null)
        this.repeatCountText = bindings[2] as TextView
        this.repeatCountText.setTag(null)
        this.screenshotCountText = bindings[4] as TextView
        this.screenshotCountText.setTag(null)
        this.recentCountText = bindings[7] as TextView
        this.recentCountText.setTag(null)
        this.back.setTag(null)
        this.sort.setTag(null)
        this.emptyImage.setTag(null)
        this.emptyPictures.setTag(null)
        this.tabLayout.setTag(null)
        this.picturesList.setTag(null)
        setRootTag(root)
        // listeners
        mCallback7 = ClickListener(this, 3)
        mCallback6 = ClickListener(this, 1)
        mCallback5 = ClickListener(this, 4)
        mCallback4 = ClickListener(this, 2)
        // Schedules the first pass, which sets texts, tabs, listeners and the layout manager.
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Assigning 0x200 alone is enough, because every mask executeBindings tests contains it.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x200L
        }
        requestRebind()
    }

    /**
     * Slots match the registrations in executeBindings: 0 photoCount, 1 selectedCount, 2
     * deletedCount and 3 spanCount. Each sets bit 1 shl slot only when fieldId is 0, the id for a
     * change of the whole value, and returns true; anything else returns false.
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
     * Each known id stores one variable, sets its bit and requests a rebind. The PhotoHolder (id
     * 8, bit 0x40) drives no view update, because onClick reads mListener only when a click
     * happens. An unknown id returns false and changes nothing.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            38 -> {
                this.mViewModel = variable as PhotoViewModel?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10L
                }
                notifyPropertyChanged(38)
                super.requestRebind()
            }
            31 -> {
                this.mAttachListener = variable as View.OnAttachStateChangeListener?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x20L
                }
                notifyPropertyChanged(31)
                super.requestRebind()
            }
            8 -> {
                this.mListener = variable as PhotoHolder?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x40L
                }
                notifyPropertyChanged(8)
                super.requestRebind()
            }
            2 -> {
                this.mTabListener = variable as TabSelectedListener?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x80L
                }
                notifyPropertyChanged(2)
                super.requestRebind()
            }
            1 -> {
                this.mAdapter = variable as PicturesAdapter?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x100L
                }
                notifyPropertyChanged(1)
                super.requestRebind()
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }

    /**
     * Flags are copied and cleared under the lock, so a change raised during this pass schedules
     * another pass rather than being lost.
     */
    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = this.mViewModel
        val attachListener = this.mAttachListener
        val tabListener = this.mTabListener
        val adapter = this.mAdapter
        var recentCountString: String? = null
        var screenshotCountString: String? = null
        var repeatCountString: String? = null
        var viewModelSpanCount0 = 0

        // 0x21f covers the four field bits, the view model and the full rebind. Each inner test
        // narrows this to one field plus 0x10 and 0x200, so a change in one count formats only its
        // own string. The pairing is recentCountText with photoCount, screenshotCountText with
        // selectedCount, and repeatCountText with deletedCount.
        if (dirtyFlags and 0x21fL != 0L) {

            if (dirtyFlags and 0x211L != 0L) {
                // read viewModel.photoCount
                val viewModelPhotoCount = viewModel?.photoCount
                updateRegistration(0, viewModelPhotoCount)
                // The count is not unboxed: a null field or null view model passes null into the
                // pictures_txt format rather than 0.
                val photoCount = viewModelPhotoCount?.get() as Int?
                recentCountString = this.recentCountText.getResources().getString(R.string.pictures_txt, photoCount)
            }
            if (dirtyFlags and 0x212L != 0L) {
                // read viewModel.selectedCount
                val viewModelSelectedCount = viewModel?.selectedCount
                updateRegistration(1, viewModelSelectedCount)
                val selectedCount = viewModelSelectedCount?.get() as Int?
                screenshotCountString = this.screenshotCountText.getResources().getString(R.string.pictures_txt, selectedCount)
            }
            if (dirtyFlags and 0x214L != 0L) {
                // read viewModel.deletedCount
                val viewModelDeletedCount = viewModel?.deletedCount
                updateRegistration(2, viewModelDeletedCount)
                val deletedCount = viewModelDeletedCount?.get() as Int?
                repeatCountString = this.repeatCountText.getResources().getString(R.string.pictures_txt, deletedCount)
            }
            if (dirtyFlags and 0x218L != 0L) {
                // read viewModel.spanCount
                val viewModelSpanCount = viewModel?.spanCount
                updateRegistration(3, viewModelSpanCount)
                // A null spanCount unboxes to 0, which selects the linear layout below.
                viewModelSpanCount0 = ViewDataBinding.safeUnbox(viewModelSpanCount?.get() as Int?)
            }
        }
        // Each text is written only under the mask that computed it, so an unchanged view keeps
        // its old text instead of receiving the null default.
        if (dirtyFlags and 0x214L != 0L) {
            TextViewBindingAdapter.setText(this.repeatCountText, repeatCountString)
        }
        if (dirtyFlags and 0x212L != 0L) {
            TextViewBindingAdapter.setText(this.screenshotCountText, screenshotCountString)
        }
        if (dirtyFlags and 0x211L != 0L) {
            TextViewBindingAdapter.setText(this.recentCountText, recentCountString)
        }
        // Event ids: back 1 opens recent photos, emptyImage 2 screenshots, emptyPictures 3 opens
        // similar photos, sort 4 opens grouped repeats.
        if (dirtyFlags and 0x200L != 0L) {
            this.back.setOnClickListener(mCallback6)
            this.sort.setOnClickListener(mCallback5)
            this.emptyImage.setOnClickListener(mCallback4)
            this.emptyPictures.setOnClickListener(mCallback7)
        }
        // Runs on the first pass and on every tabListener assignment. The two tabs are added once,
        // and the new listener replaces the earlier one.
        if (dirtyFlags and 0x280L != 0L) {
            val tabLayout = this.tabLayout
            if (tabLayout.tabCount == 0) {
                val timeTab = tabLayout.newTab()
                timeTab.setText("Time")
                // Only the first tab added sees tabCount 0 and is selected, so Time starts
                // selected and Scale does not.
                tabLayout.addTab(timeTab, tabLayout.tabCount == 0)
                val scaleTab = tabLayout.newTab()
                scaleTab.setText("Scale")
                tabLayout.addTab(scaleTab, tabLayout.tabCount == 0)
            }
            mBoundTabListener?.let { tabLayout.removeOnTabSelectedListener(it) }
            tabLayout.addOnTabSelectedListener(tabListener)
            mBoundTabListener = tabListener
        }
        // Runs on the full rebind and on each adapter assignment; a null adapter clears the list's
        // current one.
        if (dirtyFlags and 0x300L != 0L) {
            this.picturesList.setAdapter(adapter)
        }
        if (dirtyFlags and 0x218L != 0L) {
            val recycler = this.picturesList
            // Example: spanCount 1 gives a two-column grid and 2 a two-column vertical staggered
            // grid. Any other value, such as 3, keeps the current layout manager. A new manager
            // instance is built on each matching pass, including when only the view model was
            // reassigned.
            when (viewModelSpanCount0) {
                0 -> {
                    recycler.setLayoutManager(LinearLayoutManager(recycler.getContext()))
                }

                1 -> {
                    recycler.setLayoutManager(GridLayoutManager(recycler.getContext(), 2))
                }

                2 -> {
                    recycler.setLayoutManager(StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL))
                }
            }
        }
        if (dirtyFlags and 0x220L != 0L) {
            this.picturesList.addOnAttachStateChangeListener(attachListener)
        }
    }

    /**
     * Every branch reads mListener at click time and does nothing when it is null. Branches 1, 2
     * and 4 also stop when the fragment has no context, and they pass a title and one of the
     * fragment view model's photo lists to the next screen.
     */
    override fun onClick(eventId: Int) {
        when (eventId) {
            1 -> {
                // listener != null
                val listenerJavaLangObjectNull = this.mListener != null

                // listener
                val listener = this.mListener

                if (listenerJavaLangObjectNull) {

                    // This call runs before the context check, so it happens even when nothing is
                    // opened.
                    com.bumptech.glide.d.t("enter_photo_")
                    val fragment = listener!!.fragment
                    val context = fragment.context
                    if (context != null) {
                        val model = fragment.mViewModel
                        val title = fragment.getString(R.string.recent_Picture)
                        // The observable's value is cast to List<DocumentInfo>?, and a null list
                        // is handed to openDayGroups as null.
                        val list = fragment.mViewModel.recentPhotos.get() as List<DocumentInfo>?
                        PhotoViewModel.openDayGroups(context, title, PhotoSortMode.PHOTO_RECENT, list)
                    }
                }
            }
            2 -> {
                // listener != null
                val listenerJavaLangObjectNull1 = this.mListener != null

                // listener
                val listener1 = this.mListener

                if (listenerJavaLangObjectNull1) {

                    val fragment = listener1!!.fragment
                    val context = fragment.context
                    if (context != null) {
                        val model = fragment.mViewModel
                        val title = fragment.getString(R.string.screenshots)
                        val list = fragment.mViewModel.screenshotPhotos.get() as List<DocumentInfo>?
                        PhotoViewModel.openDayGroups(context, title, PhotoSortMode.PHOTO_SCREENSHOT, list)
                    }
                }
            }
            3 -> {
                // listener != null
                val listenerJavaLangObjectNull2 = this.mListener != null

                // listener
                val listener2 = this.mListener

                if (listenerJavaLangObjectNull2) {

                    val fragment = listener2!!.fragment
                    // The flag is set before loadOrOpenSimilar runs, so it opens the similar
                    // photos screen.
                    fragment.returnedFromSimilar = true
                    fragment.loadOrOpenSimilar()
                }
            }
            4 -> {
                // listener != null
                val listenerJavaLangObjectNull3 = this.mListener != null

                // listener
                val listener3 = this.mListener

                if (listenerJavaLangObjectNull3) {

                    val fragment = listener3!!.fragment
                    val context = fragment.context
                    if (context != null) {
                        val model = fragment.mViewModel
                        val title = fragment.getString(R.string.repeat_Pictures)
                        val list = fragment.mViewModel.repeatPhotos.get() as List<DocumentInfo>?
                        // group the repeated photos by their key, keeping the first-seen order
                        val map: LinkedHashMap<String?, MutableList<DocumentInfo>>?
                        if (list != null) {
                            // Example: items a(k1), b(k2), c(k1) become k1 with [a, c] and k2 with
                            // [b]. The output is header(a.title), a, c, header(b.title), b. The key
                            // is the size the duplicates share, kept in shaA.
                            map = LinkedHashMap()
                            for (info in list) {
                                map.getOrPut(info.shaA) { ArrayList() }.add(info)
                            }
                        } else {
                            map = null
                        }
                        // infos is the flat list handed to PhotoDetailsLauncher: for each group, a
                        // header entry followed by its members, in the map's insertion order.
                        val infos = ArrayList<DocumentInfo>()
                        if (map != null) {
                            for ((key, value) in map) {
                                // A group with a null key is dropped entirely. Example: a(k1),
                                // b(null), c(k1) give header(a.title), a, c, and b is left out. A
                                // null repeatPhotos list gives an empty infos, and the screen is
                                // still started.
                                if (key != null && value.isNotEmpty()) {
                                    // header item for the group, titled with the group's label
                                    infos.add(DocumentInfo(title = value.first().title, dataType = 1))
                                    for (info in value) {
                                        infos.add(info.copy())
                                    }
                                }
                            }
                        }
                        // Logs the flat size with headers included; two groups of 2 and 1 photos
                        // log 5.
                        Log.i("", "currentInfos---getDayData-" + infos.size)
                        com.bumptech.glide.d.t("enter_photo_repeat")
                        PhotoDetailsLauncher.start(context, title, infos, "photo_repeat")
                    }
                }
            }
        }
    }
    /**
     * Only the title view has no binding tag, so it alone is mapped here, to slot 10.
     */
    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.title, 10)
        }
    }
}
