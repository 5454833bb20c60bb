package app.cache

import network.NetworkConnectivityMonitor
import java.io.IOException

/**
 * Called when writing through an editor fails; kind 0 detaches the editor, under the cache's lock,
 * so that its entry is not published.
 */
class EditorFailureHandler(
    @JvmField val cache: DiskCache,
    @JvmField val editor: NetworkConnectivityMonitor,
    @JvmField val kind: Int,
) : (IOException) -> Unit {
    override fun invoke(e: IOException) {
        synchronized(cache) {
            editor.detach()
        }
    }
}
