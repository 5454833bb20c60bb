/*
 * Runs on the IO dispatcher, walking the adapter's list iterator from its current position and
 * deleting from disk the file at each checked row's path, if that file exists. After a one-second
 * delay it runs mediaScanTask on the main thread, which clears isDeleting, and then shows the
 * search UI again.
 */
package app.file.ui

import android.content.Context
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import pro.clean.greatful.cleaner.data.bean.DocumentInfo
import pro.clean.greatful.cleaner.ui.file.BigDocumentViewModel

suspend fun MutableListIterator<DocumentInfo>.deleteFilesTask(
    viewModel: BigDocumentViewModel,
    context: Context
) {
    while (this.hasNext()) {
        synchronized(this) {
            val documentInfo = next()
            if (documentInfo.isCheck == true) {
                "info.path---${documentInfo.path}".let {
                    android.util.Log.i("", it)
                }
                documentInfo.path?.let {
                    val fileOrDir = File(it)
                    if (fileOrDir.exists()) {
                        fileOrDir.delete()
                    }
                }
            }
        }
    }
    delay(1000)
    withContext(Dispatchers.Main) {
        mediaScanTask(viewModel, context)
    }
    viewModel.searchVisible.set(true)
}
