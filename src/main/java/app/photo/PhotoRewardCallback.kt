/*
 * Reacts to dialog and progress events for the image screen. Closing returns RESULT_OK with
 * isRewardShow set to false and finishes the screen. Completion records a click event and opens
 * the confirm dialog. Stopping turns compress mode off. Each progress update stores the ratio and
 * recomputes the expected saving.
 */
package app.photo

import android.app.Activity
import android.content.Intent
import app.prefs.SpUtilsProvider
import pro.clean.greatful.cleaner.ui.img.ImageAc
import scan.PhotoListener
import scan.ProgressModel

class PhotoRewardCallback(
    @JvmField val host: ImageAc
    ): ProgressModel, PhotoListener {
    fun onClose() {
        val intent = Intent()

        intent.putExtra("isRewardShow", false)
        host.setResult(Activity.RESULT_OK, intent)

        host.finish()
    }
    override fun onComplete() {
        SpUtilsProvider.getSpUtils().getInt("pic_rewarded_time", 0)
        // The type is "compress" only when compressMode is exactly true; false or null give
        // "delete".
        var type = if (host.mViewModel.compressMode.get() == true) "compress" else "delete"
        com.bumptech.glide.d.t("click_" + host.dataFrom + "_" + type)
        ImageAc.showConfirmDialog(host)
    }
    override fun onStopped() {
        host.mViewModel.compressMode.set(false)
    }
    override fun onProgress(ratio: Double) {
        host.mViewModel.compressRatio.set(ratio)

        // The saving is total size times ratio, so 10,000,000 bytes at 0.3 gives 3,000,000. A
        // missing total counts as 0 and a missing ratio as 0.5.
        val decimal = (host.mViewModel.totalSize.get() ?: 0L) *
                (host.mViewModel.compressRatio.get() ?: 0.5)

        host.mViewModel.savedSize.set(decimal.toLong())
    }
}
