package app.photo

import android.content.Context
import app.clean.helpers.FileUtils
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
            viewModel.deleteEvent.postValue(it)
        }
    }
}
