package app.cache

import app.bytes.Buffer
import stream.DataSink
import java.io.IOException

/**
 * Passes writes to delegate, but never throws: the first IOException goes to onException, and
 * everything written after it is dropped.
 */
class ErrorSuppressingSink(
    private val delegate: DataSink,
    private val onException: (IOException) -> Unit,
) : DataSink {
    private var hasErrors = false

    override fun write(source: Buffer, byteCount: Long) {
        if (hasErrors) {
            source.skip(byteCount)
            return
        }
        try {
            delegate.write(source, byteCount)
        } catch (e: IOException) {
            hasErrors = true
            onException(e)
        }
    }

    override fun flush() {
        if (hasErrors) return
        try {
            delegate.flush()
        } catch (e: IOException) {
            hasErrors = true
            onException(e)
        }
    }

    override fun close() {
        try {
            delegate.close()
        } catch (e: IOException) {
            hasErrors = true
            onException(e)
        }
    }
}
