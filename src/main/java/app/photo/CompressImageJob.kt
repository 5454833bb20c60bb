/*
 * Compresses one photo at path by decoding it at quality times 100 and saving the result to the
 * gallery. It then clears the model's compressMode flag and shows the success toast on the main
 * thread.
 */
package app.photo

import android.content.Context
import android.util.Log
import ad.open.AdUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pro.clean.greatful.cleaner.ui.img.ImageModel

class CompressImageJob(
    val path: String,
    val quality: Double,
    val context: Context,
    val model: ImageModel,
) {
    suspend fun execute() {
        val saveFile = File(path)
        Log.i("", "onCompress----${quality} $path")
        val bmp = AdUtils.decodeRotatedBitmap(saveFile, (quality * 100).toInt())
        val b = AdUtils.saveImageToGallery(context, bmp)
        Log.i("", "onCompress----$b")
        model.compressMode.set(false)

        withContext(Dispatchers.Main) {
            CompressSuccessToast(context).show()
        }
    }
}
