/*
 * Downloads query, feeding the total size, progress and speed into viewModel and passing error
 * Strings to callback.
 */
package app.rentavio

import app.clean.helpers.Downloader
import pro.clean.greatful.cleaner.ui.network.NetworkViewModel

suspend fun scan(
    query: String,
    viewModel: NetworkViewModel,
    callback: Function1<Any, Unit>
) {
    Downloader.download(
        url = query,
        totalDownSize = ProgressHandler(viewModel, 0),
        downSpeedSampler = SpeedSampler(viewModel),
        onDownloading = ProgressHandler(viewModel, 1),
        onError = StoppableCallback(
            mode = 0,
            callback = callback
        )
    )
    // Reached only if download returns normally, so a thrown exception leaves the flag unchanged.
    viewModel.isRunning.set(false)
}
