package app.clean.callbacks

import android.content.Context
import android.media.MediaScannerConnection
import android.os.Environment
import pro.clean.greatful.cleaner.ui.clean.CleanViewModel

/** Coroutine lambda that finishes cleaning after delete. */
class MediaScanSuspendLambda(
    private val model: CleanViewModel,
    private val context: Context
) {
    /**
     * scanFile is given no callback, so cleanDoneEvent fires without waiting for the media scan.
     * isCleaning is already cleared by then, and the scan is skipped when the storage root is
     * absent.
     */
    suspend fun invokeSuspend() {
        model.isCleaning = false
        val sdCardRoot = Environment.getExternalStorageDirectory()
        if (sdCardRoot.exists()) {
            MediaScannerConnection.scanFile(
                context,
                arrayOf(sdCardRoot.absolutePath),
                null,
                null
            )
        }
        model.cleanDoneEvent.setValue(java.lang.Boolean.TRUE)
    }
}
