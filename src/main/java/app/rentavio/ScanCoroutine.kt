package app.rentavio

import app.clean.helpers.Downloader
import pro.clean.greatful.cleaner.ui.network.NetworkViewModel

suspend fun scan(
    query: String,
    viewModel: NetworkViewModel,
    callback: Function1<Any, Unit>
) {
    // Suspends until download returns. isRunning is cleared only after it returns normally, not if
    // it throws.
    Downloader.Companion.instance.download(
        url = query,
        progressCallback = ProgressHandler(viewModel, 0),
        speedCallback = SpeedSampler(viewModel),
        totalBytesCallback = ProgressHandler(viewModel, 1),
        status = StoppableCallback(
            mode = 0,
            callback = callback
        )
    )
    viewModel.isRunning.set(false)
}
