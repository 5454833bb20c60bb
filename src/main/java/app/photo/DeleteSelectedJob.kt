/*
 * Deletes every checked photo reached through a mutable iterator over the backing list. It stops
 * early if the scope is cancelled. A path that deletes successfully is also removed from the list
 * through the iterator. After the loop it waits, then runs the media rescan on the main thread.
 * Finally it sets the view model's processing, finished and reward flags. Unlike the compress job,
 * it posts true to rewardEvent.
 */
package app.photo

import android.content.Context
import android.os.Build
import android.provider.MediaStore
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import pro.clean.greatful.cleaner.data.bean.DocumentInfo
import pro.clean.greatful.cleaner.ui.img.PhotoAcViewModel

class DeleteSelectedJob(
    val items: MutableIterator<DocumentInfo>,
    val viewModel: PhotoAcViewModel,
    val context: Context,
) {
    suspend fun execute(scope: CoroutineScope) {
        // Cancellation is checked only here, before each item, so an item already inside the lock
        // is always finished.
        while (items.hasNext() && scope.isActive) {
            synchronized(items) {
                val next = items.next()
                if (next.isCheck) {
                    val p = next.path
                    if (p != null) {
                        // API 29 and up delete through MediaStore by the _data column, older
                        // versions delete the file. Either way the entry is removed from the
                        // backing list only when the delete succeeded.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            if (context.contentResolver.delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_data = ?", arrayOf(p)) > 0) {
                                // remove() drops the entry that next() just returned, which keeps
                                // the list in step with what was deleted.
                                items.remove()
                            }
                        } else {
                            if (File(p).delete()) {
                                items.remove()
                            }
                        }
                    }
                }
            }
        }
        // Waits one second before rescanning and updating the flags.
        delay(1000)
        withContext(Dispatchers.Main) {
            ScanMediaJob(viewModel, context).execute()
        }
        viewModel.isProcessing.set(false)
        viewModel.isFinished.set(true)
        viewModel.rewardEvent.postValue(true)
    }
}
