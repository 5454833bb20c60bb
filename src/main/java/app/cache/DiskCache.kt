package app.cache

import fs.FileStore
import network.NetworkConnectivityMonitor
import java.io.File
import java.io.IOException

/**
 * A cache of entries kept in [directory], two files each (see DiskCacheEntry). An edit writes the
 * entry's dirty files through an editor; completeEdit then either publishes them as the clean files
 * or throws them away. [size] is the total length of the clean files.
 */
class DiskCache(
    val directory: File,
    val fileSystem: FileStore,
    /** False where an open file cannot be deleted; entries are then read through counted sources. */
    val civilizedFileSystem: Boolean,
) {
    val entries = LinkedHashMap<String, DiskCacheEntry>(0, 0.75f, true)
    var size = 0L
    var closed = false

    /** Set once a write to the journal has failed. */
    var hasJournalErrors = false

    /**
     * Ends the edit of [editor]. On success each dirty file that was written replaces its clean
     * file; otherwise the dirty files are deleted. A zombie entry, or an entry that never became
     * readable, is removed.
     */
    @Synchronized
    @Throws(IOException::class)
    fun completeEdit(editor: NetworkConnectivityMonitor, success: Boolean) {
        val entry = editor.variant as DiskCacheEntry
        check(entry.currentEditor == editor)

        for (i in 0 until 2) {
            val dirty = entry.dirtyFiles[i]!!
            if (success && !entry.zombie && dirty.exists()) {
                val clean = entry.cleanFiles[i]!!
                clean.delete()
                if (!dirty.renameTo(clean)) throw IOException("failed to rename $dirty to $clean")
                val oldLength = entry.lengths[i]
                val newLength = clean.length()
                entry.lengths[i] = newLength
                size = size - oldLength + newLength
            } else {
                dirty.delete()
            }
        }

        entry.currentEditor = null
        if (entry.zombie) {
            removeEntry(entry)
            return
        }
        if (entry.readable || success) {
            entry.readable = true
        } else {
            entries.remove(entry.key)
        }
    }

    /**
     * Deletes the entry's clean files and forgets it. Where files cannot be deleted while open, an
     * entry that is still read or edited is only marked zombie, and goes when that ends.
     */
    @Throws(IOException::class)
    fun removeEntry(entry: DiskCacheEntry): Boolean {
        if (!civilizedFileSystem && (entry.readCount > 0 || entry.currentEditor != null)) {
            entry.zombie = true
            return true
        }
        entry.currentEditor?.detach()
        for (i in 0 until 2) {
            val clean = entry.cleanFiles[i]!!
            if (clean.exists() && !clean.delete()) throw IOException("failed to delete $clean")
            size -= entry.lengths[i]
            entry.lengths[i] = 0L
        }
        entries.remove(entry.key)
        return true
    }
}
