/*
 * Queries files of the given type, passing maxBytes as a string and minBytes as a number, then
 * posts the list to scanDoneEvent and its summed size to scannedSize. Search is shown only when
 * the list has rows; a null result posts a null size and leaves searchVisible unchanged.
 */
package app.file.ui

import android.content.Context
import app.clean.helpers.FileUtils
import app.compat.formatBytes
import com.google.protobuf.t5_2
import query.FileType
import pro.clean.greatful.cleaner.ui.file.BigDocumentViewModel

suspend fun documentSearchTask(
    context: Context,
    fileType: FileType,
    maxBytes: Long,
    minBytes: Long,
    viewModel: BigDocumentViewModel
) {
    val queryFilesByType =
        FileUtils.queryFilesByType(
            context,
            fileType,
            maxBytes.toString(),
            minBytes
        )
    viewModel.scanDoneEvent.postValue(queryFilesByType)
    val totalSize: Long? = queryFilesByType?.sumOf { it.size }
    t5_2.D(StringBuilder("totalSize-----aa-:"), totalSize?.let { formatBytes(it) }, "")
    viewModel.scannedSize.postValue(totalSize)
    viewModel.scanDoneEvent.postValue(queryFilesByType)
    if (queryFilesByType != null) {
        viewModel.searchVisible.set(queryFilesByType.isNotEmpty())
    }
}
