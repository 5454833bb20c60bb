package app.cache

import app.bytes.Buffer
import app.bytes.Source
import app.bytes.Timeout
import java.io.IOException

/**
 * A source over one of an entry's clean files that counts as a reader of the entry: the first
 * close lowers entry.readCount, and the last reader of a zombie entry removes it.
 */
class SplashBinding(
    private val delegate: Source,
    private val cache: DiskCache,
    private val entry: DiskCacheEntry,
) : Source {
    private var closed = false

    @Throws(IOException::class)
    override fun read(sink: Buffer, byteCount: Long): Long = delegate.read(sink, byteCount)

    override fun timeout(): Timeout = delegate.timeout()

    @Throws(IOException::class)
    override fun close() {
        delegate.close()
        if (!closed) {
            closed = true
            synchronized(cache) {
                entry.readCount--
                if (entry.readCount == 0 && entry.zombie) cache.removeEntry(entry)
            }
        }
    }
}
