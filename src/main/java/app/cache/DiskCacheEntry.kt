/*
 * Tracks one cache key's on-disk state: two clean files and two matching temporary dirty files in
 * the cache directory, their lengths, and flags for readability, an open editor and zombie status.
 * snapshot() opens both clean files as sources and wraps them in a DiskCacheSnapshot, stamped with
 * the entry's sequence number. When civilizedFileSystem is false, each source is wrapped together
 * with the cache and entry, and readCount counts them; such entries cannot be read while being
 * edited or as zombies. A missing clean file closes what was opened, removes the entry from the
 * cache and yields null.
 */
package app.cache

import app.bytes.InputStreamSource
import app.bytes.Source
import app.bytes.Timeout
import app.util.IoUtil
import network.NetworkConnectivityMonitor
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException

class DiskCacheEntry(val cache: DiskCache, val key: String) {
    /** Lengths of this entry's files.  */
    val lengths: LongArray
    val cleanFiles: MutableList<File?>
    val dirtyFiles: MutableList<File?>
    var readable: Boolean = false
    var currentEditor: NetworkConnectivityMonitor? = null
    var sequenceNumber: Long = 0
    var zombie: Boolean = false
    var readCount = 0

    init {
        this.lengths = LongArray(2)
        this.cleanFiles = ArrayList()
        this.dirtyFiles = ArrayList()

        // The names are repetitive so re-use the same builder to avoid allocations.
        val fileBuilder = StringBuilder(key)
        fileBuilder.append('.')
        // truncateTo marks the end of "key." so each pass resets to it; key "abc" yields abc.0,
        // abc.0.tmp, abc.1 and abc.1.tmp.
        val truncateTo = fileBuilder.length
        for (i in 0..<2) {
            fileBuilder.append(i)
            cleanFiles.add(File(cache.directory, fileBuilder.toString()))
            fileBuilder.append(".tmp")
            dirtyFiles.add(File(cache.directory, fileBuilder.toString()))
            fileBuilder.setLength(truncateTo)
        }
    }

    fun snapshot(): DiskCacheSnapshot? {
        if (!readable) return null
        if (!cache.civilizedFileSystem && (currentEditor != null || zombie)) {
            return null // Not readable while an editor is open or the entry is a zombie.
        }

        val sources: ArrayList<Source?> = ArrayList()
        // The copy keeps the snapshot's lengths fixed if the entry's lengths change afterwards.
        val lengths = this.lengths.copyOf()
        try {
            for (i in 0..<2) {
                val clean = cleanFiles.get(i)
                val network = InputStreamSource(
                    FileInputStream(
                        clean
                    ), Timeout.NONE)
                if (!cache.civilizedFileSystem) {
                    // Two sources per snapshot, so readCount rises by 2 on each successful call in
                    // this mode.
                    readCount++
                    sources.add(SplashBinding(network, cache, this))
                } else {
                    sources.add(network)
                }
            }

            return DiskCacheSnapshot(cache, key, sequenceNumber, sources, lengths)
        } catch (e: FileNotFoundException) {
            // A clean file is missing: close what was opened and drop the entry.
            for (source in sources) {
                // sources holds only files already opened, so if the second file is missing only
                // the first is closed.
                IoUtil.closeQuietly(source!!)
            }
            try {
                // An IOException while removing is ignored and the method still returns null.
                cache.removeEntry(this)
            } catch (e1: IOException) {
            }

            return null
        }
    }
}
