package network

import java.io.File
import java.io.IOException

/**
 * A file cache in [directory] with [valueCount] files per entry. Editors are type-0
 * NetworkConnectivityMonitors; their file for value i is the entry's dirty file i.
 */
class FileLruCache(@JvmField val directory: File, @JvmField val valueCount: Int) {

    companion object {
        /**
         * Ends an edit. On success every dirty file written by the edit (context flags of a new
         * entry) replaces its clean file and the entry becomes readable; otherwise, or for a value
         * not written, the dirty file is deleted.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun completeEdit(cache: FileLruCache, editor: NetworkConnectivityMonitor, success: Boolean) {
            synchronized(cache) {
                val entry = editor.variant as FileLruEntry
                check(entry.currentEditor === editor)
                val written = editor.context as BooleanArray?
                for (i in 0 until cache.valueCount) {
                    val dirty = entry.dirtyFiles[i]
                    if (success && (written == null || written[i]) && dirty.exists()) {
                        val clean = entry.cleanFiles[i]
                        clean.delete()
                        if (!dirty.renameTo(clean)) throw IOException("failed to rename $dirty to $clean")
                    } else {
                        dirty.delete()
                    }
                }
                entry.currentEditor = null
                entry.readable = entry.readable || success
            }
        }
    }
}
