package network

import java.io.File

/**
 * One key of a FileLruCache: for each value i a clean file "key.i" and a dirty file "key.i.tmp" in
 * the cache's directory. currentEditor is the type-0 NetworkConnectivityMonitor editing it, if any.
 */
class FileLruEntry(cache: FileLruCache, @JvmField val key: String) {
    @JvmField
    var readable: Boolean = false

    @JvmField
    var currentEditor: NetworkConnectivityMonitor? = null

    @JvmField
    val cleanFiles: List<File> = List(cache.valueCount) { File(cache.directory, "$key.$it") }

    @JvmField
    val dirtyFiles: List<File> = List(cache.valueCount) { File(cache.directory, "$key.$it.tmp") }
}
