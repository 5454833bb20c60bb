package app.stream

import app.bytes.Timeout
import java.io.InterruptedIOException
import java.net.SocketTimeoutException

/**
 * The read timeout of a stream. It runs from enter to exit; a wait in between that outlasts it
 * throws SocketTimeoutException. A timeout of 0 waits without limit.
 */
class StreamTimeout : Timeout() {
    private var deadlineAt = 0L

    fun enter() {
        val timeout = timeoutNanos()
        deadlineAt = if (timeout == 0L) 0L else System.nanoTime() + timeout
    }

    fun exit() {
        deadlineAt = 0L
    }

    /** Waits on lock, which the caller holds, until it is notified or the timeout runs out. */
    @Throws(InterruptedIOException::class)
    fun waitUntilNotified(lock: Any) {
        try {
            if (deadlineAt == 0L) {
                (lock as Object).wait()
                return
            }
            val left = deadlineAt - System.nanoTime()
            if (left > 0L) (lock as Object).wait(left / 1_000_000L, (left % 1_000_000L).toInt())
            if (deadlineAt - System.nanoTime() <= 0L) throw SocketTimeoutException("timeout")
        } catch (e: InterruptedException) {
            // The flag is set again so that the caller can still see the interrupt.
            Thread.currentThread().interrupt()
            throw InterruptedIOException("interrupted")
        }
    }
}
