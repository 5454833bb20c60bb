package app.bytes

import java.io.IOException
import java.io.InterruptedIOException
import java.util.concurrent.TimeUnit

/**
 * A limit on how long an operation may take: a timeout for each wait and an optional deadline, a
 * System.nanoTime() value, for the whole operation. throwIfReached throws once the thread is
 * interrupted or the deadline has passed.
 */
open class Timeout {
  private var hasDeadline: Boolean = false
  private var deadlineNanoTime: Long = 0L
  private var timeoutNanos: Long = 0L

  /** 0 means no timeout. */
  open fun timeout(timeout: Long, unit: TimeUnit): Timeout {
    require(timeout >= 0L) { "timeout < 0: $timeout" }
    timeoutNanos = unit.toNanos(timeout)
    return this
  }

  fun timeoutNanos(): Long = timeoutNanos

  open fun deadline(deadlineNanoTime: Long): Timeout {
    hasDeadline = true
    this.deadlineNanoTime = deadlineNanoTime
    return this
  }

  @Throws(IOException::class)
  open fun throwIfReached() {
    if (Thread.interrupted()) {
      // The flag is set again so that the caller can still see the interrupt.
      Thread.currentThread().interrupt()
      throw InterruptedIOException("interrupted")
    }
    if (hasDeadline && deadlineNanoTime - System.nanoTime() <= 0L) {
      throw InterruptedIOException("deadline reached")
    }
  }

  companion object {
    /** Never times out. */
    @JvmField
    val NONE: Timeout = NoOpTimeout()
  }
}
