/*
 * Confirms a big-file deletion: hides search, flags every checked adapter row as loading while
 * summing its size, adds that sum to the stored "clean_total" and launches deleteFilesTask on the
 * IO dispatcher. The isDeleting flag, cleared later by mediaScanTask, keeps a second confirm from
 * launching a second run.
 */
package app.file.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.prefs.SpUtils
import app.prefs.SpUtilsProvider
import pro.clean.greatful.cleaner.data.bean.DocumentInfo
import pro.clean.greatful.cleaner.ui.file.BigDocumentManagerAc
import scan.DialogCallback

class BigDocumentDialogListener(
    val activity: BigDocumentManagerAc,
) : DialogCallback {
    override fun onShow() {}


    /**
     * The sum covers the checked items, the ones about to be deleted, before it is added to the
     * stored "clean_total".
     */
    override fun onConfirm() {
        val bigDocumentViewModel = activity.mViewModel
        bigDocumentViewModel.searchVisible.set(false)
        var totalSize = 0L
        activity.bigFileAdapter.data.apply {
            val iterator = listIterator()
            var documentInfo: DocumentInfo
            while (iterator.hasNext()) {
                documentInfo = iterator.next()
                if (documentInfo.isCheck == true) {
                    totalSize += documentInfo.size
                    documentInfo.isLoading = true
                }
                activity.bigFileAdapter.notifyDataSetChanged()
            }
            // With 500 stored and checked rows of 200 and 300 bytes, 1000 is written back; if the
            // read gives null, nothing is stored.
            SpUtilsProvider.getSpUtils().getLong("clean_total", 0L)?.let {
                SpUtilsProvider.getSpUtils().putLong2(it + totalSize, "clean_total")
            }
            // A new iterator starts again from the first row, so the coroutine sees every row and
            // deletes those still checked.
            val deleteIterator = listIterator()
            if (!bigDocumentViewModel.isDeleting) {
                bigDocumentViewModel.isDeleting = true
                bigDocumentViewModel.viewModelScope.launch(Dispatchers.IO) {
                    deleteIterator.deleteFilesTask(bigDocumentViewModel, activity)
                }
            }
        }
    }

    override fun onCancel() {}
}
