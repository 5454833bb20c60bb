package app.clean.callbacks

import android.content.Context
import android.util.Log
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import pro.clean.greatful.cleaner.data.bean.CleanFileTrashInfo
import pro.clean.greatful.cleaner.ui.clean.CleanViewModel

/** Coroutine lambda that deletes checked trash files and triggers media scan. */
class DeleteTrashFilesSuspendLambda(
    private val trashIterator: Iterator<*>,
    private val viewModel: CleanViewModel,
    private val context: Context
) {
    suspend fun invokeSuspend() {
        // Only checked rows with a non-null path are deleted. A path whose file no longer exists
        // is skipped, and a failed delete is not reported.
        while (trashIterator.hasNext()) {
            synchronized(trashIterator) {
                val fileTrashInfo = trashIterator.next() as CleanFileTrashInfo
                if (fileTrashInfo.isChecked) {
                    Log.i(
                        "",
                        "info.path---" + fileTrashInfo.path
                    )
                    val path = fileTrashInfo.path
                    if (path != null) {
                        File(path).takeIf { it.exists() }?.deleteRecursively()
                    }
                }
            }
        }
        // The one-second pause comes after all deletions. canClean is set only after the
        // main-thread media scan step returns.
        delay(1000L)
        withContext(Dispatchers.Main) {
            MediaScanSuspendLambda(viewModel, context).invokeSuspend()
        }
        viewModel.canClean.set(true)
    }
}
