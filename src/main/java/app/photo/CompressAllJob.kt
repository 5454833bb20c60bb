/*
 * Compresses every checked photo in a shared list iterator, then tells the user and the view model
 * that the batch is done. Each pass takes the next entry while holding the iterator's lock. An
 * entry is skipped unless it is checked, has a path and its file exists. The file is then decoded
 * at the given ratio and saved to the gallery. When the iterator is exhausted, the success notice
 * is shown on the main thread and the processing, finished and reward flags are updated.
 */
package app.photo

import android.content.Context
import android.util.Log
import ad.open.AdUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import pro.clean.greatful.cleaner.data.bean.DocumentInfo
import pro.clean.greatful.cleaner.ui.img.PhotoAcViewModel

class CompressAllJob(
    val items: Iterator<DocumentInfo>,
    val viewModel: PhotoAcViewModel,
    val ratio: Double,
    val context: Context,
) {
    suspend fun execute() {
        // counts the visited items
        var processed = 0
        while (items.hasNext()) {
            // Cancellation is checked once per item, so cancelling the launching job stops the
            // loop between photos and the completion steps below do not run.
            currentCoroutineContext().ensureActive()
            synchronized(items) {
                processed++
                val next = items.next()
                if (next.isCheck) {
                    val path = next.path
                    if (path != null) {
                        val saveFile = File(path)
                        if (saveFile.exists()) {
                            Log.i("", "info.path---${next.path} $ratio")
                            // The ratio is turned into a whole percentage, for example 0.6 gives
                            // 60 and 0.555 truncates to 55.
                            val bmp = AdUtils.decodeRotatedBitmap(saveFile, (ratio * 100).toInt())
                            AdUtils.saveImageToGallery(context, bmp)
                        }
                    }
                }
            }
        }
        withContext(Dispatchers.Main) {
            CompressSuccessNotice(context).show()
        }
        viewModel.isProcessing.set(false)
        viewModel.isFinished.set(true)
        viewModel.rewardEvent.postValue(false)
    }
}
