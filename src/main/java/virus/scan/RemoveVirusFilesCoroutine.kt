package virus.scan

import android.content.Context
import android.media.MediaScannerConnection
import android.os.Environment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import pro.clean.greatful.cleaner.data.bean.virus.VirusInfo
import pro.clean.greatful.cleaner.ui.virus.VirusModel
import pro.clean.greatful.cleaner.ui.virus.VirusState
import java.io.File

/**
 * Deletes the files behind non-app entries and removes those entries. It then posts scanState,
 * which rebuilds the list from what is left, requests a media scan, and sets showAd.
 */
suspend fun removeVirusFiles(
    iterator: MutableIterator<VirusInfo>,
    viewModel: VirusModel,
    context: Context
) {
    while (iterator.hasNext()){
        // next() and remove() run under the same lock on the iterator. Apps, and entries whose
        // file no longer exists, stay in the collection.
        synchronized(iterator){
            val item = iterator.next()
            if (!item.isApp) {
                item.appInfo?.apkPath?.let { path->
                    val file = File(path)
                    if (file.exists()) {
                        // The entry is removed only when the file was deleted.
                        if (file.delete()) {
                            iterator.remove()
                        }
                    }
                }
            }
        }
    }
    delay(1000)
    // postValue can be called from any thread. The files are gone; the screen shows the apps
    // still found, if any, or that the phone is safe.
    viewModel.scanState.postValue(VirusState.NoThreat)
    withContext(Dispatchers.Main) {
        viewModel.isAutoRefresh = false
        if (Environment.getExternalStorageDirectory().exists()) {
            // Asks the media scanner to rescan the external storage root so deleted files are
            // picked up.
            MediaScannerConnection.scanFile(
                context,
                arrayOf(
                    Environment.getExternalStorageDirectory().absolutePath
                ),
                null,
                null
            )
        }
    }
    // Set last, after the scan request.
    viewModel.showAd.set(true)
}
