/*
 * Binds the splash screen: a SplashViewModel sets a checkbox and the visibility of a container and
 * a text view, and a BaseSplashHolder handles clicks on two text views. Setters and observable
 * callbacks OR bits into mDirtyFlags and request a rebind, and executeBindings takes the flags
 * under the lock and updates only the views whose bits are set. The 0x10 bit set in init makes the
 * first pass attach the checkbox listener and both click listeners. The start click reads isLoaded
 * at click time to choose between leaving the screen and showing a toast.
 */
package app.binding2

import android.os.Handler
import android.util.SparseIntArray
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import app.callback.ClickHandler
import app.callback.ClickListener
import app.prefs.SpUtils
import app.prefs.SpUtilsProvider
import app.splash.BaseSplashHolder
import app.splash.SplashNavRunnable
import ads.manager.Logger2
import pro.clean.greatful.cleaner.R
import pro.clean.greatful.cleaner.ui.splash.BaseSplashActivity
import pro.clean.greatful.cleaner.ui.splash.SplashActivity
import pro.clean.greatful.cleaner.ui.splash.SplashViewModel

/**
 * 启动页
 */
class BaseSplashBinding private constructor(
    component: DataBindingComponent?,
    view: View?,
    os: Array<Any?>
) : BaseLayoutBinding(component, view, 2,
    os[2] as LinearLayout,
    os[3] as CheckBox,
    os[5] as ImageView
), ClickHandler {

    /**
     * Given to the checkbox as its attribute-change listener in executeBindings, so user toggles
     * are reported through it.
     */
    val agreeCheckedListener = TwoWayListener(this, 0)
    /**
     * Bits: 1 isFirstStart, 2 isLoaded, 4 holder (id 8), 8 view model (id 38), 0x10 full
     * invalidate. No view depends on the holder bit.
     */
    var mDirtyFlags: Long = -1

    val startClickListener: ClickListener
    val privacyClickListener: ClickListener
    val titleText: TextView
    val startText: TextView

    constructor(
        view: View,
        component: DataBindingComponent?
    ) : this(
        component,
        view, mapBindings(component, view, 6, null, sViewsWithIds)
    )

    /**
     * Id 1 comes from startClickListener on titleText and id 2 from privacyClickListener on
     * startText. Neither does anything without a holder.
     */
    override fun onClick(i: Int) {
        if (i != 1) {
            if (i == 2) {
                val handler = this.dataObject as BaseSplashHolder?
                if (handler != null) {
                    com.bumptech.glide.g_2.v(handler.activity, "https://policy.example/privacy")
                }
            }
        } else {
            val handler2 = this.dataObject as BaseSplashHolder?
            if (handler2 != null) {
                val utils = BaseSplashActivity.DEFAULT_STATE
                val holder = handler2.activity

                // isLoaded is also the value executeBindings writes into the checkbox, so after
                // the last bind true here matches a checked box.
                val aa = holder.mViewModel.isLoaded.get()
                if (aa!!) {
                    // is_first_start is stored as true before SplashActivity starts.
                    // SplashNavRunnable with 2 is then posted to run 200 ms later on the calling
                    // thread's looper.
                    SpUtils.putBoolean2(SpUtilsProvider.getSpUtils(), "is_first_start", true)
                    Logger2.startActivity(handler2.activity, SplashActivity::class.java)
                    Handler().postDelayed(SplashNavRunnable(handler2.activity, 2), 200)
                } else {
                    Toast.makeText(
                        handler2.activity, handler2.activity.getString(R.string.please_confirm_txt),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }
        }
    }

    public override fun executeBindings() {
        var booleanValue = 0
        var l: Long
        synchronized(this) {
            l = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel: SplashViewModel? = viewModel as SplashViewModel?
        var z2 = false
        // 0x1b covers both observable bits, the view model and a full invalidate. The inner tests
        // split it into 0x19 for visibility and 0x1a for the checkbox.
        if ((0x1bL and l) != 0L) {
            val l5: Long = l and 0x19L
            if (l5 != 0L) {
                var obj: ObservableField<Boolean>? = null
                if (viewModel != null) {
                    obj = viewModel.isFirstStart
                }
                updateRegistration(0, obj)
                val canShow = if (obj != null) obj.get() ?: false else false
                val safeUnbox: Boolean = ViewDataBinding.safeUnbox(canShow)
                if (l5 != 0L) {
                    l = if (safeUnbox) {
                        l or 0x40
                    } else {
                        l or 0x20
                    }
                }
                // isFirstStart true yields 8 (View.GONE) for containerView and titleText, while
                // false or a null field keeps 0 (View.VISIBLE). Example: a new view model with
                // isFirstStart true sets bit 8, 0x19 matches and both views hide.
                if (safeUnbox) {
                    booleanValue = 8
                }
            }
            if (l and 0x1aL != 0L) {
                var obj2: ObservableField<Boolean>? = null
                if (viewModel != null) {
                    obj2 = viewModel.isLoaded
                }
                updateRegistration(1, obj2)
                val canShow2 = if (obj2 != null) obj2.get() ?: false else false
                if (ViewDataBinding.safeUnbox(canShow2)) {
                    z2 = true
                }
            }
        }

        if (l and 0x19L != 0L) {
            containerView.setVisibility(booleanValue)
            titleText.setVisibility(booleanValue)
        }
        if (l and 0x1aL != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.textView as CheckBox, z2)
        }
        // Runs only on a full invalidate, because the checkbox listener and both click listeners
        // never change after init.
        if (l and 0x10L != 0L) {
            CompoundButtonBindingAdapter.setListeners(
                this.textView as CheckBox,
                null,
                this.agreeCheckedListener
            )
            titleText.setOnClickListener(startClickListener)
            startText.setOnClickListener(privacyClickListener)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) true else false
        }
    }

    /**
     * Sets exactly 0x10, which every mask in executeBindings includes.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10
        }
        requestRebind()
    }

    /**
     * Slot 0 is isFirstStart and slot 1 is isLoaded. Only a whole-value change (i2 == 0) marks a
     * bit and returns true.
     */
    public override fun onFieldChange(i: Int, obj: Any?, i2: Int): Boolean {
        if (i != 0) {
            if (i != 1) {
                return false
            }
            if (i2 == 0) {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 2
                    return true
                }
            }
            return false
        }
        if (i2 == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1
                return true
            }
        }
        return false
    }


    /**
     * Accepts ids 8 and 38 only, and each one stores its variable, marks its bit, notifies and
     * rebinds.
     */
    override fun setVariable(i: Int, obj: Any?): Boolean {
        if (8 == i) {
            dataObject = obj as BaseSplashHolder?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 4
            }
            notifyPropertyChanged(8)
            requestRebind()
            return true
        }
        if (38 != i) {
            return false
        }
        viewModel = obj as SplashViewModel?
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 8
        }
        notifyPropertyChanged(38)
        requestRebind()
        return true
    }

    companion object {
        /**
         * logo_img carries no binding tag, so it is found by id and placed in slot 5 of the six.
         */
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.logo_img, 5)
        }

    }

    init {
        (containerView as LinearLayout).setTag(null as Any?)
        (textView as CheckBox).setTag(null as Any?)
        (os[0] as RelativeLayout).setTag(null as Any?)
        titleText = os[1] as TextView

        titleText.setTag(null as Any?)
        startText = os[4] as TextView


        startText.setTag(null as Any?)
        // The listeners must exist before invalidateAll schedules the pass that attaches them.
        setRootTag(view)
        startClickListener = ClickListener(this, 1)
        privacyClickListener = ClickListener(this, 2)
        invalidateAll()
    }
}
