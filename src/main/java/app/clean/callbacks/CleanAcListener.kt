/*
 * Handles two events for CleanAc: an activity result that restarts the scan, and taps on a row's
 * check view that toggle that row's selection. The tap path keeps the view model's totalSize in
 * step with the checked rows. The listener holds no state of its own and acts only on the activity
 * passed in.
 */
package app.clean.callbacks

import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import ads.manager.Logger2
import com.bumptech.glide.g_2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import pro.clean.greatful.cleaner.R
import pro.clean.greatful.cleaner.data.bean.CleanFileTrashInfo
import pro.clean.greatful.cleaner.ui.clean.CleanAc

class CleanAcListener(private val activity: CleanAc) :
    ActivityResultCallback<ActivityResult>,
    OnItemChildClickListener {
    override fun onActivityResult(result: ActivityResult) {
        Logger2.log(
            activity,
            "requestPermissionLauncher----- ss   " + g_2.s(activity.applicationContext) + " "
        )
        // g_2.s is called a second time here, and its result alone picks the argument to
        // startScan, so the scan restarts in both branches.
        if (g_2.s(activity.applicationContext)) {
            activity.startScan(true)
        } else {
            activity.startScan(false)
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id == R.id.check_view) {
            val cleanFileTrashInfo = adapter.data[position] as CleanFileTrashInfo
            // A null total counts as 0. Unchecking a row of size 200 from a total of 500 leaves
            // 300, and checking it again restores 500.
            var totalSize = activity.mViewModel.totalSize.value ?: 0L
            val checked = cleanFileTrashInfo.isChecked
            val size = cleanFileTrashInfo.size
            if (checked) {
                activity.mViewModel.totalSize.value = totalSize - size
                cleanFileTrashInfo.isChecked = false
            } else {
                cleanFileTrashInfo.isChecked = true
                activity.mViewModel.totalSize.value = totalSize + size
            }
        }
    }
}
