/*
 * Sends a list row's stop button to the system app-details settings screen and refreshes the list
 * when that screen returns. onItemChildClick stores the row position in item.tempMode before
 * launching through item.requestPermissionLauncher. onActivityResult reads that position back to
 * update the row's isRunning flag, so the two calls must happen in that order.
 */
package app.usage

import android.content.Intent
import android.net.Uri
import android.view.View
import ads.manager.Logger2
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.bumptech.glide.g_2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import pro.clean.greatful.cleaner.R
import pro.clean.greatful.cleaner.data.bean.AppUsageInfo
import pro.clean.greatful.cleaner.ui.battery.AppDetailsAc

class AppDetailsCallbacks(
    val item: AppDetailsAc
) : ActivityResultCallback<@JvmSuppressWildcards ActivityResult>,
    OnItemChildClickListener {

    override fun onActivityResult(result: ActivityResult) {
        item.blockBack = false
        item.let {
            if (g_2.s(it.applicationContext)) {
                // loadMode is the selected tab position; only tab 0 gets the single-row update
                // before loadData reloads.
                if (it.loadMode == 0) {
                    if (it.adapter.data.isNotEmpty()) {
                        val bean = it.adapter.data[it.tempMode] as AppUsageInfo
                        bean.isRunning = g_2.q(item, bean.packageName)
                        it.adapter.notifyItemChanged(it.tempMode)
                    }
                }
                it.loadData()
            }
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        Logger2.log(item, "setOnItemClickListener----")
        if (view.id == R.id.stop_btn) {
            val stopNow = adapter.data[position] as AppUsageInfo
            item.tempMode = position
            val pkg = stopNow.packageName
            val launcher = item.requestPermissionLauncher
            // 跳转到应用详情设置页
            val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
            intent.data = Uri.parse("package:$pkg")
            // Launches only when some activity handles the intent; otherwise nothing opens and no
            // result arrives.
            if (intent.resolveActivity(item.packageManager) != null) {
                launcher.launch(intent)
            }
        }
    }
}
