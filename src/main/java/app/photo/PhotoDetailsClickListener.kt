/*
 * Handles the confirm button of a dialog on the photo details screen. Action 0 follows the ad
 * path, which depends on whether an ad loaded and on the activity's currentIndex, and it records
 * an event named after the data source and the operation. Any other action starts work. When
 * compressEnabled is false, it adds the checked photos' total size to the stored clean total and
 * hands the adapter's list to processItems. Otherwise it launches a compression job on the IO
 * dispatcher and keeps that job in scanJob. Cancel and dismiss do nothing.
 */
package app.photo

import app.prefs.SpUtilsProvider
import app.rentavio.alias.StorageUtils
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pro.clean.greatful.cleaner.R
import pro.clean.greatful.cleaner.ui.img.PhotoDetailsAc
import scan.DialogCallback

class PhotoDetailsClickListener(
    val activity: PhotoDetailsAc,
    val action: Int,
): scan.DialogCallback {
    override fun onConfirm() {
        when (action) {
            0 -> {
                if (activity.adLoaded) {
                    // currentIndex 1 does nothing here, 0 shows the progress dialog, and -1 is
                    // moved to 1 before showing the dialog and a waiting toast.
                    when (activity.currentIndex) {
                        1 -> {
                        }
                        0 -> {
                            activity.showProgressDialog()
                        }
                        -1 -> {
                            activity.currentIndex = 1
                            activity.showProgressDialog()
                            StorageUtils.showToast(activity, "Wait a minute, the ad is still loading")
                        }
                    }
                    val type = if (
                        activity.mViewModel.compressEnabled.get() == true) "compress" else "delete"
                    // For example, a dataFrom of "album" with compression enabled gives
                    // "enter_reward_watch_album_compress".
                    com.bumptech.glide.d.t("enter_reward_watch_" + activity.dataFrom + "_" + type)
                } else {
                    activity.showProgressDialog()
                }
            }
            else -> {
                activity.mViewModel.isProcessing.set(true)
                // Only an explicit false selects deletion; a null compressEnabled falls through to
                // the compression branch.
                if (activity.mViewModel.compressEnabled.get() == false) {
                    activity.mViewModel.isProcessing.set(true)
                    val adapter = activity.picturesAdapter
                    // The total cleaned so far grows by the size of the photos to delete.
                    val savedCleanSize = SpUtilsProvider.getSpUtils().getLong("clean_total", 0L)
                    if (savedCleanSize != null) {
                        // Only checked entries count, so checked photos of 1000 and 2500 bytes add
                        // 3500 to the total.
                        val deletedSize = adapter.data.filter { it.isCheck }.sumOf { it.size }
                        // putLong2 takes the value first and the key second.
                        SpUtilsProvider.getSpUtils().putLong2(savedCleanSize.toLong() + deletedSize, "clean_total")
                    }
                    if (activity.dataType != null) {
                        // A pending dataType replaces the user's selection: only entries whose
                        // shaA equals it become checked. It is then cleared so it applies once.
                        adapter.data.forEach { info -> info.isCheck = info.shaA == activity.dataType }
                        activity.dataType = null

                        activity.mViewModel.processItems(activity, adapter.data.listIterator())
                    } else {
                        activity.mViewModel.processItems(activity, adapter.data.listIterator())
                    }
                } else {
                    activity.mViewModel.isProcessing.set(true)
                    val model = activity.mViewModel
                    val adapter = activity.picturesAdapter
                    val iterator = adapter.data.listIterator()
                    // A null compressRatio throws here.
                    val decimal = activity.mViewModel.compressRatio.get()!!
                    model.animRes.set(R.drawable.compress_anim)
                    // Compression runs on IO in viewModelScope, and the job is stored in
                    // model.scanJob, which the loading panel cancels.
                    model.scanJob = model.viewModelScope.launch(Dispatchers.IO) {
                        CompressAllJob(iterator, model, decimal, activity).execute()
                    }
                    // This is reset as soon as the job is launched, not when it finishes, so the
                    // next confirm takes the delete branch.
                    activity.mViewModel.compressEnabled.set(false)
                }
            }
        }
    }
    override fun onCancel() {
    }
    override fun onDismiss() {
    }
}
