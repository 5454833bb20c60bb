package app.stream

import java.io.IOException
import java.io.InterruptedIOException

/**
 * One stream of a connection; its data is read through [source]. errorCode, once set, is the
 * reason the peer reset it, and errorException the exception a read then throws, if any.
 */
class FramedStream(@JvmField val id: Int, @JvmField val connection: FramedConnection) {
    @JvmField
    val readTimeout = StreamTimeout()

    @JvmField
    var errorCode: Int? = null

    @JvmField
    var errorException: IOException? = null

    /** Bytes read from this stream, and the count at the last window update. */
    @JvmField
    var bytesRead = 0L

    @JvmField
    var bytesReadAtLastUpdate = 0L

    @JvmField
    val source = StreamSource(this, id.toLong(), false)

    /** Waits, holding this stream's lock, until data or an error arrives or the read times out. */
    @Throws(InterruptedIOException::class)
    fun waitForIo() {
        readTimeout.waitUntilNotified(this)
    }

    /** Once its source is closed, the connection forgets the stream. */
    fun finishIfNeeded() {
        val closed = synchronized(this) { source.closed }
        if (closed) connection.removeStream(id)
    }
}
