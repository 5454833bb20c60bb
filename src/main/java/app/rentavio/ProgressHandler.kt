package app.rentavio

import app.compat.formatBytes
import pro.clean.greatful.cleaner.ui.network.NetworkViewModel

class ProgressHandler(
    private val viewModel: NetworkViewModel,
    private val kind: Int
) : Function1<Long, Unit> {
    /**
     * Kind 0 stores the total. Any other kind turns p1 into a percent of that total, using 10 MiB
     * when none is set or the server sent none (-1). Example: 5 MiB gives 50.
     */
    override fun invoke(p1: Long) {
        when (kind) {
            0 -> viewModel.totalBytes.set(p1)
            else -> {
                val total: Long = viewModel.totalBytes.get()?.takeIf { it > 0 } ?: (10 * 1_024 * 1_024L)
                val progress = ((p1 * 100) / total).toInt()
                viewModel.progress.set(progress)
                viewModel.totalSize.set(formatBytes(p1))
            }
        }
    }
}
