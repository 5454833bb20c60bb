package app.rentavio

import android.util.Log
import app.compat.ResourceHelper
import kotlin.random.Random
import pro.clean.greatful.cleaner.ui.network.NetworkViewModel

class SpeedSampler(
    private val viewModel: NetworkViewModel
) : Function1<Long, Unit> {
    /**
     * The upload figure is the download sample scaled by a random factor in [0.5, 1.5). Example:
     * 1000 at 1.2 gives 1200.
     */
    override fun invoke(p1: Long) {
        viewModel.downloadSpeed.set(ResourceHelper.formatBytes(p1))
        val multiplier: Double = Random.nextDouble(0.5, 1.5)
        val upload: Double = p1 * multiplier
        Log.i("", "--random----$multiplier $p1  --$upload")
        viewModel.uploadSpeed.set(
            ResourceHelper.formatBytes(upload.toLong())
        )
    }
}
