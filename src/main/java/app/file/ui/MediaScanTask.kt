/*
 * Ends a delete run on the main thread: clears isDeleting so a new confirm can start, rescans the
 * external storage root and sets deleteDoneEvent.
 */
package app.file.ui

import android.content.Context
import android.media.MediaScannerConnection
import android.os.Environment
import pro.clean.greatful.cleaner.ui.file.BigDocumentViewModel

suspend fun mediaScanTask(
    viewModel: BigDocumentViewModel,
    context: Context
) {
    viewModel.isDeleting = false
    if (Environment.getExternalStorageDirectory().exists()) {
        val strings = arrayOf(Environment.getExternalStorageDirectory().absolutePath)
        MediaScannerConnection.scanFile(context, strings, null, null)
    }
    viewModel.deleteDoneEvent.setValue(true)
}
