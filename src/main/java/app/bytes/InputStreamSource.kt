package app.bytes

import java.io.IOException
import java.io.InputStream

/**
 * A Source over an InputStream. Each read checks the timeout first and reads at most one segment.
 */
class InputStreamSource(private val input: InputStream, private val timeout: Timeout) : Source {

  @Throws(IOException::class)
  override fun read(sink: Buffer, byteCount: Long): Long {
    require(byteCount >= 0L) { "byteCount < 0: $byteCount" }
    if (byteCount == 0L) return 0L
    timeout.throwIfReached()
    val bytes = ByteArray(minOf(byteCount, Segment.SIZE.toLong()).toInt())
    val read = input.read(bytes, 0, bytes.size)
    if (read == -1) return -1L
    sink.write(bytes, 0, read)
    return read.toLong()
  }

  override fun timeout(): Timeout = timeout

  @Throws(IOException::class)
  override fun close() = input.close()

  override fun toString(): String = "source($input)"
}
