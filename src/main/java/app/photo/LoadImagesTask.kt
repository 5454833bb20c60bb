package app.photo

import android.content.Context
import app.clean.helpers.FileUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import query.FileType
import pro.clean.greatful.cleaner.ui.img.PhotoViewModel

class LoadImagesTask(val context: Context, val viewModel: PhotoViewModel) {
    suspend fun load() {
        // Images are queried from "0" up to now. A null result posts nothing, so the previous list
        // stays.
        FileUtils.queryFilesByType(
            context,
            FileType.IMG,
            "0",
            System.currentTimeMillis()
        )?.let {
            // Set on the main thread before the task ends, so a caller that joins the load reads
            // the new list. The same list again is not sent, as its observers would only load it
            // once more.
            withContext(Dispatchers.Main) {
                if (it != viewModel.deleteEvent.value) {
                    viewModel.deleteEvent.setValue(it)
                }
            }
        }
    }
}
