/*
 * Shows a web page from a WebViewModel: the model's url field is loaded into the WebView, its
 * isLoaded field hides the progress layout, and a WebPageClient becomes the WebView's client.
 * setVariable and onFieldChange only set bits in dirtyFlags and ask for a rebind. executeBindings
 * then takes and clears those bits under the object's lock and applies just the parts they cover.
 * Because init calls invalidateAll, the first pass applies everything.
 */
package app.binding2

import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import pro.clean.greatful.cleaner.ui.web.WebViewAc
import pro.clean.greatful.cleaner.ui.web.WebPageClient

/**
 * os holds the three views from mapBindings: 0 is the container, 1 is the WebView handed to the
 * superclass, and 2 is the progress layout.
 */
class WebViewBindingImpl private constructor(component: DataBindingComponent?, view: View, os: Array<Any?>) :
    WebViewBinding(component, view, os[1] as WebView) {

    /**
     * Bits: 1 url, 2 isLoaded, 4 client (id 39), 8 model (id 38), 0x10 full invalidate.
     */
    var dirtyFlags: Long = -1
    val webContainer: FrameLayout
    val progressLayout: LinearLayout

    constructor(
        view: View,
        component: DataBindingComponent?
    ) : this(
        component,
        view, mapBindings(component, view, 3, null, null)
    )

    public override fun executeBindings() {
        var l: Long
        // The bits are copied and cleared in one locked step. Changes that arrive during the pass
        // set fresh bits and are applied on the next pass.
        synchronized(this) {
            l = dirtyFlags
            dirtyFlags = 0L
        }
        val view: WebPageClient? = webController
        val m: WebViewAc.WebViewModel? = webModel

        val f2: Boolean? = null
        var view2: String? = null
        var visibility = 0
        // 0x1b covers both fields, the model and invalidate. A client change alone skips reading
        // the model.
        if ((0x1bL and l) != 0L) {
            if ((l and 0x19L) != 0L) {
                var model: ObservableField<String>? = null
                if (m != null) {
                    model = m.url
                }
                // Listens to the current url field so its changes reach onFieldChange as slot 0.
                // When the model is swapped or null, the registration moves to the new field or is
                // dropped.
                updateRegistration(0, model)
                view2 = if (model != null) model.get() else null
            }
            val l2: Long = 0x1aL and l
            if (l2 != 0L) {
                var model2: ObservableField<Boolean>? = null
                if (m != null) {
                    model2 = m.isLoaded
                }
                updateRegistration(1, model2)
                // A missing field or value counts as not loaded, so the progress layout stays
                // visible.
                val safeUnbox: Boolean = ViewDataBinding.safeUnbox(if (model2 != null) model2.get() else f2)

                if (l2 != 0L) {
                    l = if (safeUnbox) l or 0x40L else l or 0x20L
                }

                // Once loaded, the progress layout is GONE.
                if (safeUnbox) {
                    visibility = View.GONE
                }
            }
        }
        // Example: when isLoaded is false, visibility keeps its initial 0, which is VISIBLE.
        if ((0x1aL and l) != 0L) {
            this.progressLayout.setVisibility(visibility)
        }
        // The page reloads on every url change, model swap or invalidate. A missing model or url
        // skips the load.
        if ((l and 0x19L) != 0L && view2 != null) {
            val url: String = view2
            webView.loadUrl(url)
        }
        // 0x14 = client change or full invalidate.
        if ((l and 0x14L) != 0L) {
            // A null client leaves whatever client the WebView already had.
            if (view != null) this.webView.setWebViewClient(view)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (dirtyFlags != 0L) true else false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x10
        }
        requestRebind()
    }

    /**
     * Slot 0 is url and slot 1 is isLoaded. Only whole-object changes (property id 0) mark them
     * dirty.
     */
    public override fun onFieldChange(i: Int, obj: Any?, i2: Int): Boolean {
        if (i != 0) {
            if (i != 1) {
                return false
            }
            if (i2 == 0) {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 2
                    return true
                }
            }
            return false
        }
        if (i2 == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1
                return true
            }
        }
        return false
    }

    /**
     * Example: setting the model ORs in 8. Since 8 falls within both 0x19 and 0x1a, the next pass
     * registers both fields again and reloads the url. Ids other than 38 and 39 return false,
     * meaning the variable was not taken.
     */
    override fun setVariable(i: Int, obj: Any?): Boolean {
        if (39 == i) {
            webController = (obj as WebPageClient?)
            synchronized(this) {
                dirtyFlags = dirtyFlags or 4
            }
            notifyPropertyChanged(39)
            requestRebind()
            return true
        }
        if (38 != i) {
            return false
        }
        webModel = (obj as WebViewAc.WebViewModel?)
        synchronized(this) {
            dirtyFlags = dirtyFlags or 8
        }
        notifyPropertyChanged(38)
        requestRebind()
        return true
    }

    init {
        webContainer = os[0] as FrameLayout
        webContainer.setTag(null as Any?)
        progressLayout = os[2] as LinearLayout
        progressLayout.setTag(null as Any?)
        webView.setTag(null as Any?)

        setRootTag(view)
        // 0x10 falls within every mask tested in executeBindings, so the first pass binds all
        // views.
        invalidateAll()
    }

}
