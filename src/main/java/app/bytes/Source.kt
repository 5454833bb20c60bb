package app.bytes

import java.io.Closeable
import java.io.IOException

/**
 * Supplies bytes: read moves up to byteCount bytes into sink and returns how many, or -1 once the
 * source is exhausted.
 */
interface Source : Closeable {
  @Throws(IOException::class)
  fun read(sink: Buffer, byteCount: Long): Long

  fun timeout(): Timeout

  @Throws(IOException::class)
  override fun close()
}
