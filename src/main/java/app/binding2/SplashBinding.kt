/*
 * Binds the splash layout to a SplashViewModel and a SplashHolder. Four observed model fields
 * drive the status text, the checkbox state, the progress bar and whether the consent layout and
 * agree text are shown. Each change ORs a bit into mDirtyFlags under a lock and leads to a rebind
 * request. executeBindings then takes and clears the flags and re-reads only the fields whose bits
 * are set. Clicks on the agree and privacy texts arrive in onClick as ids 1 and 2, which act
 * through the holder's activity.
 */
package app.binding2

import android.util.SparseIntArray
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import app.prefs.SpUtils
import app.prefs.SpUtilsProvider
import app.splash.SplashHolder
import app.callback.ClickHandler
import app.callback.ClickListener
import com.bumptech.glide.g_2
import pro.clean.greatful.cleaner.R
import pro.clean.greatful.cleaner.ui.splash.SplashActivity
import pro.clean.greatful.cleaner.ui.splash.SplashViewModel
import splash.TopOnSplashCache

/**
 * The superclass receives mapped views by slot: checkbox 5, image 7, linear layout 4 and progress
 * bar 1. The root and the three text views are taken in init.
 */
class SplashBinding private constructor(
    view: View,
    bindingComponent: DataBindingComponent?,
    os: Array<Any?>
)  : SplashBindingBase(
    view,
    (os[5] as CheckBox),
    (os[7] as ImageView),
    (os[4] as LinearLayout),
    (os[1] as ProgressBar),
    bindingComponent
), ClickHandler {

    // Bits 0x1-0x8: observed fields, 0x10: viewModel, 0x20: holder, 0x40: rebind all
    var mDirtyFlags: Long = -1
    /**
     * Given to the checkbox adapter as the inverse-binding listener for checked changes, and only
     * on a full-rebind pass.
     */
    val mcallback4 = TwoWayListener(this, 1)
    val contentText: TextView
    val agreeText: TextView
    val privacyText: TextView
    val privacyClickListener: ClickListener
    val agreeClickListener: ClickListener

    /**
     * mapBindings fills eight slots. Slot 7 comes from the logo_img id in sViewsWithIds, and the
     * rest come from the layout's binding tags.
     */
    constructor(view: View, bindingComponent: DataBindingComponent?) : this(
        view,
        bindingComponent,
        ViewDataBinding.mapBindings(bindingComponent, view, 8, null, sViewsWithIds)
    )

    /**
     * Binding tags are cleared once the views are stored, and setRootTag links the root view back
     * to this binding. invalidateAll runs last so the first pass sees every view and both click
     * listeners.
     */
    init {
        layout.tag = null
        checkBox.tag = null
        (os[0] as RelativeLayout).tag = null
        contentText = os[2] as TextView
        contentText.tag = null
        agreeText = os[3] as TextView
        agreeText.tag = null
        privacyText = os[6] as TextView
        privacyText.tag = null
        progressBar.tag = null
        setRootTag(view)
        agreeClickListener = ClickListener(this, 1)
        privacyClickListener = ClickListener(this, 2)
        invalidateAll()
    }

    /**
     * The slot matches the index passed to updateRegistration in executeBindings. Returning true
     * makes the library schedule a rebind, while an unknown slot returns false.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelStatusText(`object` as ObservableField<String>?, fieldId)
            }
            1 -> {
                return onChangeViewModelIsLoaded(`object` as ObservableField<Boolean>?, fieldId)
            }
            2 -> {
                return onChangeViewModelCount(`object` as ObservableField<Int>?, fieldId)
            }
            3 -> {
                return onChangeViewModelIsFirstStart(`object` as ObservableField<Boolean>?, fieldId)
            }
        }
        return false
    }

    /**
     * Only fieldId 0, a change of the whole value, marks bit 0x1; any other field id is reported
     * as no change. The three handlers below follow the same rule with bits 0x2, 0x4 and 0x8.
     */
    private fun onChangeViewModelStatusText(viewModelStatusText: ObservableField<String>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelIsLoaded(viewModelIsLoaded: ObservableField<Boolean>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelCount(viewModelCount: ObservableField<Int>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelIsFirstStart(viewModelIsFirstStart: ObservableField<Boolean>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    /**
     * Flags are copied and zeroed in one locked step. A change that arrives during this pass sets
     * a fresh bit and is picked up by the next pass rather than lost.
     */
    public override fun executeBindings() {
        var dirtyFlags: Long
        var viewModelStatusText: ObservableField<String>? = null
        var viewModelStatusTextGet: String? = null
        var viewModelIsLoaded: ObservableField<Boolean>? = null
        var viewModelIsLoadedGet: Boolean = false
        var viewModelCount: ObservableField<Int>? = null
        var viewModelCountGet: Int = 0
        var viewModelIsFirstStart: ObservableField<Boolean>? = null
        var viewModelIsFirstStartGet: Boolean = false
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = this.viewModel
        var firstStartViewGone = false
        // Mask 0x5f is the four field bits plus viewModel 0x10 and full-rebind 0x40. A change to
        // holder alone (0x20) reads nothing, since holder is used only by onClick.
        if (dirtyFlags and 0x5fL != 0L) {
            // Each mask joins one field bit with 0x10 and 0x40. For example, 0x51 is 0x1 plus 0x10
            // plus 0x40, so replacing the viewModel re-reads every field.
            if (dirtyFlags and 0x51L != 0L) {
                viewModelStatusText = viewModel?.statusText
                // Re-points observation slot 0 at the current model's field, so a new model is
                // watched and a null model leaves the slot unobserved.
                updateRegistration(0, viewModelStatusText)
                if (viewModelStatusText != null) {
                    viewModelStatusTextGet = viewModelStatusText.get()
                }
            }
            if (dirtyFlags and 0x52L != 0L) {
                viewModelIsLoaded = viewModel?.isLoaded
                updateRegistration(1, viewModelIsLoaded)
                // safeUnbox turns a missing model or a null value into false, or into 0 for count
                // below.
                viewModelIsLoadedGet = ViewDataBinding.safeUnbox(viewModelIsLoaded?.get())
            }
            if (dirtyFlags and 0x54L != 0L) {
                viewModelCount = viewModel?.count
                updateRegistration(2, viewModelCount)
                viewModelCountGet = ViewDataBinding.safeUnbox(viewModelCount?.get())
            }
            if (dirtyFlags and 0x58L != 0L) {
                viewModelIsFirstStart = viewModel?.isFirstStart
                updateRegistration(3, viewModelIsFirstStart)
                viewModelIsFirstStartGet = ViewDataBinding.safeUnbox(viewModelIsFirstStart?.get())
                if (dirtyFlags and 0x58L != 0L) {
                    dirtyFlags = dirtyFlags or if (viewModelIsFirstStartGet) 0x100L else 0x80L
                }
                // Example: isFirstStart true hides the consent layout and agree text; false, or no
                // model, shows them.
                firstStartViewGone = viewModelIsFirstStartGet
            }
        }
        if ((dirtyFlags and 0x58L) != 0L) {
            layout.visibility = if (firstStartViewGone) View.GONE else View.VISIBLE
            agreeText.visibility = if (firstStartViewGone) View.GONE else View.VISIBLE
        }
        // The checkbox state mirrors isLoaded, which onClick later reads to decide whether the
        // user agreed.
        if ((dirtyFlags and 0x52L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, viewModelIsLoadedGet)
        }
        // Listeners are attached only on a full-rebind pass, so replacing the viewModel does not
        // attach them again.
        if ((dirtyFlags and 0x40L) != 0L) {
            CompoundButtonBindingAdapter.setListeners(this.checkBox, null, mcallback4)
            this.agreeText.setOnClickListener(agreeClickListener)
            this.privacyText.setOnClickListener(privacyClickListener)
        }
        if ((dirtyFlags and 0x51L) != 0L) {
            TextViewBindingAdapter.setText(this.contentText, viewModelStatusTextGet)
        }
        if ((dirtyFlags and 0x54L) != 0L) {
            this.progressBar.progress = viewModelCountGet
        }
    }

    /**
     * Only the two handled ids store a variable, set its bit and request a rebind. Any other id
     * returns false and changes nothing.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (38 == variableId) {
            this.viewModel = variable as SplashViewModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            notifyPropertyChanged(38)
            super.requestRebind()
        } else if (8 == variableId) {
            this.holder = variable as SplashHolder?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            notifyPropertyChanged(8)
            super.requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Any set bit counts as pending, including the -1 start value.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Assigns rather than ORs, because bit 0x40 is already part of every mask in executeBindings.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x40L
        }
        requestRebind()
    }

    /**
     * The ids match the listeners built in init: 1 for the agree text, 2 for the privacy text.
     * With no holder set, both do nothing.
     */
    override fun onClick(which: Int) {
        when (which) {
            1 -> {
                val holder = this.holder
                if (holder != null) {
                    val activity: SplashActivity = holder.activity
                    // isLoaded must hold a value here, since a null makes the !! throw.
                    val agreed = activity.mViewModel.isLoaded.get()!!
                    if (agreed) {
                        // On agreement, the first-start flag is saved and then pushed into the
                        // model, whose observed field hides the consent views on the next binding
                        // pass. The splash then shows from cache if TopOnSplashCache reports
                        // ready; otherwise loadSplash is called with 30.
                        activity.isFirstStart = true
                        SpUtils.putBoolean2(SpUtilsProvider.getSpUtils(), "is_first_start", activity.isFirstStart)
                        activity.mViewModel.isFirstStart.set(activity.isFirstStart)
                        if (TopOnSplashCache.isReady()) {
                            activity.showCachedSplash()
                        } else {
                            activity.loadSplash(30)
                        }
                    } else {
                        // If the checkbox is not ticked, the user is only asked to confirm and
                        // nothing is saved.
                        Toast.makeText(activity, activity.getString(R.string.please_confirm_txt), Toast.LENGTH_SHORT).show()
                    }
                }
            }
            2 -> {
                val holder = this.holder
                if (holder != null) {
                    // Passes the activity and a fixed policy address to g_2.v.
                    g_2.v(holder.activity, "https://policy.example/privacy")
                }
            }
        }
    }

    companion object {
        /**
         * Maps the ids of views that have no binding tag to their slot in the mapBindings array.
         */
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.logo_img, 7)
        }
    }
}
