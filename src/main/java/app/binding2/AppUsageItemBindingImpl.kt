/*
 * Binds one app-usage row: a name text, an icon looked up from the package manager and loaded
 * through Glide, and a button whose selected state follows whether the app is running. setAppInfo,
 * setVariable and invalidateAll each record a dirty bit and request a rebind. executeBindings then
 * takes and clears those bits under a lock and pushes the current AppUsageInfo into the views,
 * which come from fixed slots of the array built by mapBindings.
 */
package app.binding2

import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import pro.clean.greatful.cleaner.R
import pro.clean.greatful.cleaner.data.bean.AppUsageInfo

/**
 * Slots 1, 5 and 3 of the mapped view array go to the superclass as the icon view, a text view and
 * the uninstall button.
 */
class AppUsageItemBindingImpl(root: View, component: DataBindingComponent?) : AppUsageItemBinding(
    component, root,
    bindings(root, component)[1] as ImageView?,
    bindings(root, component)[5] as TextView?,
    bindings(root, component)[3] as Button?
) {
    /**
     * Bit 0x1 marks a new appInfo and 0x2 a full invalidation; the initial all-ones value is
     * replaced by invalidateAll during init.
     */
    var mDirtyFlags = -1L

    val nameText2: TextView

    init {
        val bindings = bindings(root, component)
        (bindings[0] as ConstraintLayout).setTag(null)
        this.nameText2 = (bindings[2] as TextView).apply {
            setTag(null)
        }
        this.iconView.setTag(null)
        this.uninstallButton.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    override fun setAppInfo(appInfo: AppUsageInfo?) {
        this.appInfo = appInfo
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(20)
        super.requestRebind()
    }

    public override fun executeBindings() {
        var j: Long
        var drawable: Drawable? = null
        val appName: String?
        val packageName: String?
        val isRunning: Boolean
        synchronized(this) {
            j = mDirtyFlags
            // Reading and zeroing under the same lock the setters use means a change made during
            // binding sets a fresh bit and causes another pass instead of being dropped.
            mDirtyFlags = 0L
        }
        val appInfo_ = appInfo
        // Only bits 0x1 and 0x2 matter: after setAppInfo alone j is 0x1, so the row is rebound,
        // while j = 0 leaves every view untouched.
        val j2 = j and 0x3L
        if (j2 != 0L && appInfo_ != null) {
            appName = appInfo_.appName
            packageName = appInfo_.packageName
            isRunning = appInfo_.isRunning
        } else {
            isRunning = false
            appName = null
            packageName = null
        }
        if (j2 != 0L) {
            TextViewBindingAdapter.setText(this.nameText2, appName)
            val imageView = this.iconView
            val packageManager = imageView.context.packageManager
            try {
                // A null package name becomes an empty string; if the lookup throws, drawable
                // stays null and that null is what Glide receives.
                drawable = packageManager.getApplicationIcon(packageName ?: "")
            } catch (e: PackageManager.NameNotFoundException) {
                // Unknown package: the icon stays empty
            }
            val requestManager = Glide.with(imageView.context)
            val q = requestManager.`as`(Drawable::class.java).load(drawable)
            q.apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(imageView)
            this.uninstallButton.setSelected(isRunning)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else {
                false
            }
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigning rather than OR-ing replaces every pending bit with the invalidation bit,
            // which the 0x3 mask still covers.
            mDirtyFlags = 0x2L
        }
        super.requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (20 == variableId) {
            setAppInfo(value as AppUsageInfo?)
        } else {
            return false
        }
        return true
    }

    companion object {
        // Views that have ids but no bound variables, keyed to their binding indexes
        val sViewsWithIds = SparseIntArray()
        private fun bindings(
            root: View,
            component: DataBindingComponent?
        ): Array<Any?> {
            return ViewDataBinding.mapBindings(component, root, 6, null, sViewsWithIds)
        }

        init {
            sViewsWithIds.put(R.id.line1, 4)
            sViewsWithIds.put(R.id.start_or_time, 5)
        }
    }
}
