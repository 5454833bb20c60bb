/*
 * Exposes the inbound bytes of one multiplexed stream as a Source, reading from receiveBuffer
 * under the stream's lock. read blocks in waitForIo until data arrives, the source is closed, or
 * an error is set, and then returns the bytes read, -1 at end of stream, or the pending error.
 * Consumed bytes are credited back in two ways: an update without a stream id after every
 * successful read, and a per-stream update once enough bytes accumulate. close discards unread
 * bytes, wakes waiting threads and credits the discarded amount.
 */
package app.stream

import app.bytes.Buffer
import app.bytes.Source
import app.bytes.Timeout
import app.util.Util
import java.io.IOException

class StreamSource(
    private val stream: FramedStream,
    val streamId: Long,
    var closeAfterRead: Boolean,
) : Source {
    var closed: Boolean = false
    val receiveBuffer = Buffer()
    val pendingWrites = Buffer()

    fun sendWindowUpdate(increment: Long) {
        // Reads a Util field so that its static state is initialized.
        Util.BYTES
        stream.connection.writeWindowUpdateLater(increment)
    }

    override fun timeout(): Timeout {
        return stream.readTimeout
    }

    @Throws(IOException::class)
    override fun close() {
        val bytesDiscarded: Long
        synchronized(stream) {
            // closed is set before notifyAll, so a reader woken from waitForIo throws "stream
            // closed" on its next pass.
            closed = true
            bytesDiscarded = receiveBuffer.size
            receiveBuffer.skip(bytesDiscarded)
            (stream as Object).notifyAll()
        }
        // Discarded bytes are credited like read ones, and the update is sent only after the lock
        // is released.
        if (bytesDiscarded > 0L) sendWindowUpdate(bytesDiscarded)
        stream.finishIfNeeded()
    }

    @Throws(IOException::class)
    override fun read(sink: Buffer, byteCount: Long): Long {
        require(byteCount >= 0L) { "byteCount < 0: $byteCount" }

        while (true) {
            var readBytes = -1L
            var errorException: IOException? = null
            var tryAgain = false
            synchronized(stream) {
                stream.readTimeout.enter()
                try {
                    errorException = synchronized(stream) { stream.errorCode }?.let {
                        stream.errorException ?: StreamResetException(synchronized(stream) { stream.errorCode }!!)
                    }
                    when {
                        closed -> throw IOException("stream closed")
                        receiveBuffer.size > 0L -> {
                            readBytes = receiveBuffer.read(sink, minOf(byteCount, receiveBuffer.size))

                            stream.bytesRead += readBytes
                            val unread = stream.bytesRead - stream.bytesReadAtLastUpdate
                            // The per-stream window update waits until half this side's initial
                            // window is unread. With 65535 it is sent once 32767 bytes have been
                            // read since the last update. It is skipped when an error is pending.
                            if (errorException == null && unread >= stream.connection.localSettings.initialWindowSize / 2) {
                                stream.connection.writeWindowUpdate(stream.id, unread)
                                stream.bytesReadAtLastUpdate = stream.bytesRead
                            }
                        }

                        // Waits only while more data may still arrive; with closeAfterRead set or
                        // an error pending, control falls through to return -1 or to throw.
                        !closeAfterRead && errorException == null -> {
                            stream.waitForIo()
                            tryAgain = true
                        }
                    }
                } finally {
                    stream.readTimeout.exit()
                }
            }
            if (tryAgain) continue
            if (readBytes != -1L) {
                // Only a successful read writes this increment, and it is sent outside the
                // synchronized block.
                sendWindowUpdate(readBytes)
                return readBytes
            }
            errorException?.let { throw it }
            return -1L
        }
    }
}
