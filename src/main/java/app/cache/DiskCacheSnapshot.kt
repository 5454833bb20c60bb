/*
 * Holds a key, its sequence number and the open sources read from an entry's clean files; close()
 * closes each source quietly.
 */
package app.cache

import app.bytes.Source
import app.util.IoUtil
import java.io.Closeable

class DiskCacheSnapshot(
    val cache: DiskCache, val key: String,
    /** Sequence number at time of creation.  */
    val sequenceNumber: Long, sources: ArrayList<Source?>, lengths: LongArray
) : Closeable {
    val sources: MutableList<Source?>

    override fun close() {
        for (source in sources) {
            IoUtil.closeQuietly(
                source!!
            )
        }
    }

    init {
        this.sources = sources
    }
}
