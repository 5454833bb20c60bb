/*
 * Finishes a delete run by clearing the view model's started flag and toasting success. If the
 * external storage root exists, it asks the media scanner to rescan that path with no MIME types
 * and no callback.
 */
package app.photo

import android.content.Context
import android.media.MediaScannerConnection
import android.os.Environment
import app.rentavio.alias.StorageUtils
import pro.clean.greatful.cleaner.ui.img.PhotoAcViewModel

class ScanMediaJob(
    val viewModel: PhotoAcViewModel,
    val context: Context,
) {
    suspend fun execute() {
        viewModel.started = false
        StorageUtils.showToast(context, "Delete Success")
        if (Environment.getExternalStorageDirectory().exists()) {
            MediaScannerConnection.scanFile(
                context,
                arrayOf(Environment.getExternalStorageDirectory().absolutePath),
                null,
                null
            )
        }
    }
}
