package app.rentavio

import app.compat.formatBytes
import pro.clean.greatful.cleaner.ui.network.NetworkViewModel

class SpeedSampler(
    private val viewModel: NetworkViewModel
) : Function1<Long, Unit> {
    /**
     * Shows the download sample (bytes a second). Nothing is uploaded, so no upload figure is made
     * up from it.
     */
    override fun invoke(p1: Long) {
        viewModel.downloadSpeed.set(formatBytes(p1))
    }
}
