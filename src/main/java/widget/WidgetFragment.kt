/*
 * Shows a widget screen that binds a WidgetHost as the layout's click proxy and, when ready, keeps
 * the Job from g_2.y so that it can cancel it when the view is destroyed. The companion sets
 * MyApp.initialized2 and asks the launcher to pin a widget of the given class.
 */
package widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.os.Build
import android.util.Log
import app.binding2.BaseHomeBinding
import app.cache.ViewActionFunction
import com.bumptech.glide.g_2
import kotlinx.coroutines.Job
import pro.clean.greatful.cleaner.BR
import pro.clean.greatful.cleaner.R
import pro.clean.greatful.cleaner.app.MyApp
import pro.clean.greatful.cleaner.base.BaseBindFragment
import pro.clean.greatful.cleaner.ui.main.MainViewModel

class WidgetFragment : BaseBindFragment<MainViewModel, BaseHomeBinding>() {
    companion object {
        const val DEFAULT_FLAG = 0

        @JvmStatic
        fun addWidget(context: Context, cls: Class<*>) {
            MyApp.initialized2 = true
            val appWidgetManager =
                AppWidgetManager.getInstance(context)
            val componentName = ComponentName(
                context, cls
            )
            var canAdd = false
            // Pin requests exist only from API 26, so on older devices canAdd stays false and only
            // the log runs.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Log.i("", "addWidget----")
                // This returns false when the launcher does not support pinning; with both extras
                // and callback null, nothing reports whether the user accepted.
                canAdd = appWidgetManager.requestPinAppWidget(componentName, null, null)
            }
            Log.i("", "addWidget-----$canAdd")
        }
    }

    var widgetAdded = false
    lateinit var delayJob: Job
    override fun initParams() {
    }

    override fun onBindingReady() {
        setBindingVariable(BR.clickProxy, WidgetHost(this))
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_widget
    }

    var retryCount = 0
    var progress = 0.0
    override fun onReady() {
        // With no context attached, no job is started and delayJob stays uninitialized.
        context?.let {
            delayJob = g_2.y(it, 1000L, ViewActionFunction(this, it, 1))
        }

    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The poll belongs to this view; a new one starts with the next view.
        if (::delayJob.isInitialized) {
            delayJob.cancel()
        }
    }

    override fun onStop() {
        super.onStop()
    }
}
